package com.um.qianqian.activity.task;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

/**
 * 金币兑换。
 */
public class GoldExchangeActivity extends MyBaseArmActivity {

    @BindView(R.id.exchange_gold_tit)
    TextView exchangeGoldTit;
    @BindView(R.id.my_gold)
    TextView myGold;
    @BindView(R.id.tit_one)
    TextView titOne;
    @BindView(R.id.dh_recycler)
    RecyclerView dhRecycler;
    @BindView(R.id.tit_two)
    TextView titTwo;
    @BindView(R.id.dh_record_recycler)
    RecyclerView dhRecordRecycler;
    @BindView(R.id.smart_dh)
    SmartRefreshLayout smartDh;
    @BindView(R.id.quanbu)
    LinearLayout quanbu;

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
        return R.layout.activity_gold_exchange;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
