package com.um.qianqian.activity.task;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.task.ExchangeAdapter;
import com.um.qianqian.adapter.task.TaskSectionAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.task.ExchangeListBean;
import com.um.qianqian.bean.task.JBExchangeBean;
import com.um.qianqian.bean.task.MySection;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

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
    private ExchangeAdapter exchangeAdapter;
    private TaskSectionAdapter recordAdapter;
    private List<MySection> recordList = new ArrayList<>();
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
        return R.layout.activity_gold_exchange;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        exchangeAdapter = new ExchangeAdapter(this);
        dhRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        dhRecycler.setAdapter(exchangeAdapter);
        exchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.dh_btn) {
                exchange(exchangeAdapter.getData().get(position).getId());
            }
        });
        recordAdapter = new TaskSectionAdapter(R.layout.dh_record_item, R.layout.dh_record_head, recordList);
        dhRecordRecycler.setLayoutManager(new LinearLayoutManager(this));
        dhRecordRecycler.setAdapter(recordAdapter);
        smartDh.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, smartDh);
            loadList();
            loadLog();
        });
        smartDh.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, smartDh);
            loadLog();
        });
        loadList();
        loadLog();
    }

    /**
     * 可兑换的物品和我的金币。
     */
    private void loadList() {
        RxUtils.loading(commonModel.jb_exchange_list(), this)
                .subscribe(new ErrorHandleSubscriber<ExchangeListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ExchangeListBean bean) {
                        myGold.setText(bean.getData().getJinbi());
                        exchangeAdapter.setNewData(bean.getData().getData());
                    }
                });
    }

    /**
     * 兑换记录，按日期分组，每组一个日期标题。
     */
    private void loadLog() {
        RxUtils.loading(commonModel.jb_exchange_log(pullRefreshBean.pageIndex), this)
                .subscribe(new ErrorHandleSubscriber<JBExchangeBean>(mErrorHandler) {
                    @Override
                    public void onNext(JBExchangeBean bean) {
                        if (pullRefreshBean.isRefresh()) {
                            recordList.clear();
                            smartDh.finishRefresh();
                        } else {
                            smartDh.finishLoadMore();
                        }
                        String head = recordList.isEmpty() ? null : recordList.get(recordList.size() - 1).t.getCreated_at().substring(0, 10);
                        for (JBExchangeBean.DataBeanX.DataBean item : bean.getData().getData()) {
                            String day = item.getCreated_at().substring(0, 10);
                            if (!day.equals(head)) {
                                recordList.add(new MySection(true, day));
                                head = day;
                            }
                            recordList.add(new MySection(item));
                        }
                        smartDh.setEnableLoadMore(bean.getData().getCurrent_page() < bean.getData().getLast_page());
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        smartDh.finishRefresh();
                        smartDh.finishLoadMore();
                    }
                });
    }

    private void exchange(String id) {
        RxUtils.loading(commonModel.jb_exchange(id), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean bean) {
                        toast(bean.getMessage());
                        pullRefreshBean.setRefresh(pullRefreshBean, smartDh);
                        loadList();
                        loadLog();
                    }
                });
    }
}
