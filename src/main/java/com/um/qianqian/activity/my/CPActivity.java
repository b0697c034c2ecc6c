package com.um.qianqian.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyGridView;

import javax.inject.Inject;

/**
 * CP 关系页。
 */
public class CPActivity extends MyBaseArmActivity {

    @BindView(R.id.cp_relieve)
    TextView cpRelieve;
    @BindView(R.id.cp_time)
    TextView cpTime;
    @BindView(R.id.cp_da_bj)
    ImageView cpDaBj;
    @BindView(R.id.cp_rank)
    TextView cpRank;
    @BindView(R.id.cp_one_head)
    RoundedImageView cpOneHead;
    @BindView(R.id.cp_one_name)
    TextView cpOneName;
    @BindView(R.id.one_cp)
    LinearLayout oneCp;
    @BindView(R.id.cp_two_head)
    RoundedImageView cpTwoHead;
    @BindView(R.id.cp_two_name)
    TextView cpTwoName;
    @BindView(R.id.two_cp)
    LinearLayout twoCp;
    @BindView(R.id.cp_xindiantu_one)
    ImageView cpXindiantuOne;
    @BindView(R.id.cp_xindiantu_two)
    ImageView cpXindiantuTwo;
    @BindView(R.id.have_cp)
    RelativeLayout haveCp;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.cp_bag)
    ImageView cpBag;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.xingrui_now_image)
    TextView xingruiNowImage;
    @BindView(R.id.xingrui_next_image)
    TextView xingruiNextImage;
    @BindView(R.id.progress_bar2)
    ProgressBar progressBar2;
    @BindView(R.id.dengji)
    TextView dengji;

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
        return R.layout.activity_cp;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("我的CP", true);
    }

    public void onClick() {
    }
}
