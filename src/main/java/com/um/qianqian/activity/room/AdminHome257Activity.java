/*
 * An activity subclass whose three base-class hooks do nothing: initView returns 0, while initData
 * and setupActivityComponent have empty bodies.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.base.MyBaseArmActivity;

public class AdminHome257Activity extends MyBaseArmActivity {
    @Override public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
