package com.um.qianqian.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

/**
 * 等级说明：财富 / 魅力 两张说明图，点标题切换。
 */
public class DengJiShuoMingActivity extends MyBaseArmActivity {

    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.caiyumei)
    LinearLayout caiYuMei;
    @BindView(R.id.caifu)
    TextView caiFu;
    @BindView(R.id.meili)
    TextView meiLi;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_deng_ji_shuo_ming;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("等级说明", true);
        caiFu.setSelected(true);
        imageTwo.setVisibility(View.GONE);
    }

    @OnClick({R.id.caifu, R.id.meili})
    public void onClick(View view) {
        boolean wealth = view.getId() == R.id.caifu;
        caiFu.setSelected(wealth);
        meiLi.setSelected(!wealth);
        imageOne.setVisibility(wealth ? View.VISIBLE : View.GONE);
        imageTwo.setVisibility(wealth ? View.GONE : View.VISIBLE);
    }
}
