// Stand-in for MVPArms (com.jess.arms): sets up each BaseFragment when it is created and unregisters it from EventBus when destroyed.
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) f;
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
            fragment.mErrorHandler = appComponent.rxErrorHandler();
            if (fragment.useEventBus()) EventBusManager.getInstance().register(fragment);
            fragment.setupFragmentComponent(appComponent);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof BaseFragment && ((BaseFragment) f).useEventBus()) {
            EventBusManager.getInstance().unregister(f);
        }
    }
}
