package com.um.qianqian.activity.room;

import android.os.Bundle;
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
import com.um.qianqian.adapter.RoomRewardAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.RoomRewardOneBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.DealRefreshHelper;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 房间奖励记录。
 */
public class RoomRewardActivity extends MyBaseArmActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.room_reward_recycler)
    RecyclerView roomRewardRecycler;
    @BindView(R.id.room_reward_smart)
    SmartRefreshLayout smartRefreshLayout;

    @Inject
    CommonModel commonModel;
    private RoomRewardAdapter adapter;
    private List<RoomRewardOneBean.DataBean> dataList = new ArrayList<>();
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
        return R.layout.activity_room_reward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack.setOnClickListener(v -> finish());
        toolbarTitle.setText("房间奖励");
        adapter = new RoomRewardAdapter(R.layout.room_reward_item, dataList);
        roomRewardRecycler.setLayoutManager(new LinearLayoutManager(this));
        roomRewardRecycler.setAdapter(adapter);
        loadData();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, smartRefreshLayout);
            loadData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, smartRefreshLayout);
            loadData();
        });
    }

    /**
     * 房间里送出的礼物，按页加载。
     */
    private void loadData() {
        RxUtils.loading(commonModel.room_gifts_log(getIntent().getStringExtra("roomId"), pullRefreshBean.pageIndex), this)
                .subscribe(new ErrorHandleSubscriber<RoomRewardOneBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomRewardOneBean bean) {
                        new DealRefreshHelper<RoomRewardOneBean.DataBean>().dealDataToUI(smartRefreshLayout, adapter, null,
                                bean.getData(), dataList, pullRefreshBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        new DealRefreshHelper<RoomRewardOneBean.DataBean>().dealDataToUI(smartRefreshLayout, adapter, null,
                                new ArrayList<>(), dataList, pullRefreshBean);
                    }
                });
    }
}
