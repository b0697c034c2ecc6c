/*
 * Shows the activity_child_model_set screen. initView returns that layout id, and initData sets
 * the same layout as content.
 */
package com.um.qianqian.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class ChildModelSetActivity extends MyBaseArmActivity {


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_child_model_set);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate so the layout is in place when ButterKnife looks views up in
        // the window.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_child_model_set;
    }
}
