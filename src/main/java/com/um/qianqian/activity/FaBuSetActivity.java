package com.um.qianqian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;

/**
 * 发布动态的可见范围：以 extra "result"（"1" 所有人、"2" 仅好友、"3" 仅粉丝、"4" 仅自己）
 * 返回给 FaBuActivity（请求码 2000）。
 */
public class FaBuSetActivity extends MyBaseArmActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fabu_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("谁可以看", true);
        findViewById(R.id.rl_look_all).setOnClickListener(v -> choose("1"));
        findViewById(R.id.rl_look_friend).setOnClickListener(v -> choose("2"));
        findViewById(R.id.rl_look_fans).setOnClickListener(v -> choose("3"));
        findViewById(R.id.rl_look_self).setOnClickListener(v -> choose("4"));
    }

    private void choose(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
