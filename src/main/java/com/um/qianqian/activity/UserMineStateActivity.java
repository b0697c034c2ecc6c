/*
 * Shows the activity_state_user layout and nothing else: initView supplies only the layout id,
 * while initData and setupActivityComponent are empty, so nothing is fetched or injected.
 */
package com.um.qianqian.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class UserMineStateActivity extends MyBaseArmActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_state_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * No component is built here, so this activity has no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
