// Stand-in for MVPArms (com.jess.arms, as forked for the app): the base fragment; the view comes from initView and the
// RxErrorHandler is handed in as mErrorHandler before setupFragmentComponent (see integration/FragmentLifecycle).
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseFragment extends Fragment {
    public RxErrorHandler mErrorHandler;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /** Whether the fragment is registered on EventBus while it lives (only done when it has @Subscribe methods). */
    public boolean useEventBus() {
        return true;
    }

    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** Data handed to the fragment by its owner. */
    public abstract void setData(Object data);
}
