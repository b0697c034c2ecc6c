package com.um.qianqian.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.ColorGradientProgressBar;

import javax.inject.Inject;

/**
 * 等级中心（“我的”页进入）：头像、昵称、等级进度。
 */
public class GradeCenterActivity extends MyBaseArmActivity {

    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.nack_name)
    TextView nackName;
    @BindView(R.id.now_image)
    ImageView nowImage;
    @BindView(R.id.next_image)
    ImageView nextImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.jinrui)
    TextView jinrui;
    @BindView(R.id.xingrui_now_image)
    ImageView xingruiNowImage;
    @BindView(R.id.xingrui_next_image)
    ImageView xingruiNextImage;
    @BindView(R.id.progress_bar2)
    ProgressBar progressBar2;
    @BindView(R.id.xingrui)
    TextView xingrui;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImage;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.dengjiImg)
    ImageView dengjiImg;
    @BindView(R.id.procs)
    ColorGradientProgressBar procs;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.jump_room)
    RelativeLayout jumpRoom;
    @BindView(R.id.tv_jiesuoshu)
    TextView tvjiesuoshu;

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
        return R.layout.activity_grade_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("等级中心", true);
        LoginData loginData = LoginSession.getLoginData();
        if (loginData != null) {
            nackName.setText(loginData.getNickname());
            loadImage(headImage, loginData.getHeadimgurl(), R.mipmap.no_tou);
        }
    }

    @OnClick({R.id.jump_room, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jump_room:
                finish();
                break;
            case R.id.toolbar_right:
                ArmsUtils.startActivity(DengJiShuoMingActivity.class);
                break;
            default:
                break;
        }
    }
}
