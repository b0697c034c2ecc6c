/*
 * Shows a confirmation screen whose submit button stays disabled until the user taps the unchecked
 * image, which reveals the checked image over it and enables submit; tapping the checked image
 * hides it and disables submit again. Submit opens ZhzxMsgActivity and closes this screen, and the
 * back image simply closes it. Dagger fills commonModel through setupActivityComponent, and
 * ButterKnife.bind in onCreate fills the view fields and routes all four clicks to onClick.
 */
package com.um.qianqian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

/**
 * 注销账号
 */
public class ZhzxActivity extends MyBaseArmActivity {

    @BindView(R.id.un_select)
    ImageView unSelect;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.submit)
    TextView submit;
    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zhzx;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Submit starts disabled, so the user must tap the unchecked image before continuing.
        submit.setEnabled(false);
    }

    @OnClick({R.id.iv_zhzx_back, R.id.select, R.id.un_select, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_zhzx_back:
                finish();
                break;
            case R.id.select:
                // Hiding the checked image leaves the unchecked one visible, so the two images act
                // as one toggle, and the button's background and enabled state change together
                // with it.
                select.setVisibility(View.GONE);
                submit.setBackgroundResource(R.drawable.bg21);
                submit.setEnabled(false);
                break;
            case R.id.un_select:
                submit.setBackgroundResource(R.drawable.jb_btn);
                select.setVisibility(View.VISIBLE);
                submit.setEnabled(true);
                break;
            case R.id.submit:
                // Calling finish() after starting the next screen removes this one from the back
                // stack, so backing out of the code screen does not return here.
                ArmsUtils.startActivity(ZhzxMsgActivity.class);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clazzName = getClass().getName();
        // Keeps the simple class name, e.g. com.um.qianqian.activity.ZhzxActivity becomes
        // ZhzxActivity, which is used as the ImmersionBar tag.
        mClassName = clazzName.substring(clazzName.lastIndexOf(".") + 1);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.translant)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_font_color)
                .autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName)
                .init();
        ButterKnife.bind(this);
    }
}
