/*
 * A fragment shown from the layout fragment_my_mi_bi, inflated through ArmsUtils with the hosting
 * activity. setupFragmentComponent, initData and setData have empty bodies, so it injects nothing
 * and binds no data.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;

public class MyMiBiFragment extends BaseEnterRoomFragment {


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_mi_bi);
    }

    /**
     * With this empty, no component injects members into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Data passed in is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

}
