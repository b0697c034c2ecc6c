package com.um.qianqian.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.VersionUtil;

import javax.inject.Inject;

/**
 * 关于我们（设置页进入）：显示当前版本。
 */
public class AboutUsActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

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
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("关于我们", true);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("V" + VersionUtil.getVersionName());
    }
}
