package com.um.qianqian.activity.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.OfficialMessageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.OffiMessageBean;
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
 * 官方消息列表。
 */
public class MessageOfficeActivity extends MyBaseArmActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    @Inject
    CommonModel commonModel;
    private OfficialMessageAdapter adapter;
    private List<OffiMessageBean.DataBean> dataList = new ArrayList<>();
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    private String type = "1";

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
        return R.layout.activity_message_office;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("官方消息", true);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        adapter = new OfficialMessageAdapter();
        adapter.setNewData(dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        loadData();
        refreshLayout.setOnRefreshListener(layout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, refreshLayout);
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, refreshLayout);
            loadData();
        });
    }

    private void loadData() {
        RxUtils.loading(commonModel.official_message(type, pullRefreshBean.pageIndex, 20), this)
                .subscribe(new ErrorHandleSubscriber<OffiMessageBean>(mErrorHandler) {
                    @Override
                    public void onNext(OffiMessageBean bean) {
                        new DealRefreshHelper<OffiMessageBean.DataBean>().dealDataToUI(refreshLayout, adapter, null,
                                bean.getData(), dataList, pullRefreshBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        new DealRefreshHelper<OffiMessageBean.DataBean>().dealDataToUI(refreshLayout, adapter, null,
                                new ArrayList<>(), dataList, pullRefreshBean);
                    }
                });
    }
}
