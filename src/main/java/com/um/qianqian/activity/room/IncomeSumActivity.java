package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.IncomeSumAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.IncomeSumBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.DealRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 房间收益汇总。
 */
public class IncomeSumActivity extends MyBaseArmActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.today_income_text)
    TextView todayIncomeText;
    @BindView(R.id.today_income_lin)
    LinearLayout todayIncomeLin;
    @BindView(R.id.room_reward_recycler)
    RecyclerView roomRewardRecycler;
    @BindView(R.id.room_reward_smart)
    SmartRefreshLayout roomRewardSmart;
    @BindView(R.id.one_wu)
    TextView oneWu;
    @BindView(R.id.sum_price_text)
    TextView sumPriceText;
    @BindView(R.id.sum_prive_relative)
    RelativeLayout sumPriveRelative;

    @Inject
    CommonModel commonModel;
    private IncomeSumAdapter adapter;
    private List<IncomeSumBean.DataBean.HistoryIncomeListBean> dataList = new ArrayList<>();
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();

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
        return R.layout.activity_income_sum;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack.setOnClickListener(v -> finish());
        toolbarTitle.setText("收益汇总");
        adapter = new IncomeSumAdapter(R.layout.income_sum_item, dataList);
        roomRewardRecycler.setLayoutManager(new LinearLayoutManager(this));
        roomRewardRecycler.setAdapter(adapter);
        loadData();
        roomRewardSmart.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, roomRewardSmart);
            loadData();
        });
        roomRewardSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, roomRewardSmart);
            loadData();
        });
    }

    /**
     * 今日收益和总收益每页都会刷新，历史收益按页追加；没有历史收益时显示 one_wu。
     */
    private void loadData() {
        RxUtils.loading(commonModel.roomIncomeCount(pullRefreshBean.pageIndex,
                String.valueOf(LoginSession.getLoginData().getUserId())), this)
                .subscribe(new ErrorHandleSubscriber<IncomeSumBean>(mErrorHandler) {
                    @Override
                    public void onNext(IncomeSumBean bean) {
                        todayIncomeText.setText(bean.getData().getToday_income());
                        sumPriceText.setText(bean.getData().getTotal_price());
                        new DealRefreshHelper<IncomeSumBean.DataBean.HistoryIncomeListBean>().dealDataToUI(roomRewardSmart,
                                adapter, oneWu, bean.getData().getHistory_income_list(), dataList, pullRefreshBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        new DealRefreshHelper<IncomeSumBean.DataBean.HistoryIncomeListBean>().dealDataToUI(roomRewardSmart,
                                adapter, oneWu, new ArrayList<>(), dataList, pullRefreshBean);
                    }
                });
    }
}
