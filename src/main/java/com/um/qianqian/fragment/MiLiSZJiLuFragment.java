/*
 * Shows one page-by-page list of records, fetched by calling go_order_log with the current page
 * index and a type given at creation. newInstance stores the type in the arguments. initData reads
 * the type back, builds the adapter over dataList, loads the first page and then registers the
 * pull-to-refresh and load-more listener. Each response, and each failure, goes to
 * DealRefreshHelper together with smart, the adapter, the noData view, dataList and
 * pullRefreshBean, so the paging state and the visible list are updated in one place. commonModel
 * has to be injected before any load runs.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MiLiRecordAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.MiLiSZJiLuBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.DealRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MiLiSZJiLuFragment extends BaseEnterRoomFragment {
    @Inject
    CommonModel commonModel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private MiLiRecordAdapter adapter;
    /**
     * This single list is passed to the adapter's constructor and to DealRefreshHelper on every
     * response, so both work on the same instance; replacing the field would separate them.
     */
    private List<MiLiSZJiLuBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the paging state: pageIndex is read for each request, and setLoardMore updates it from
     * smart before each reload.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();

    /**
     * Read from the arguments in initData, then passed to the adapter and sent with every request.
     */
    private int type;


    /**
     * Puts the type under the key "type", which initData reads back; a fragment created without
     * this factory has no arguments, and getArguments().getInt would then fail with a
     * NullPointerException.
     */
    public static MiLiSZJiLuFragment newInstance(int type) {
        MiLiSZJiLuFragment supportFragment = new MiLiSZJiLuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        supportFragment.setArguments(bundle);
        return supportFragment;
    }


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_item_fans);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        adapter = new MiLiRecordAdapter(R.layout.mi_li_item, dataList, type);
        LinearLayoutManager strLayoutManager = new LinearLayoutManager(getActivity());
        strLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(strLayoutManager);
        recyclerview.setAdapter(adapter);
        // The first page is requested right after the adapter is attached, before any pull gesture
        // is possible.
        loadData();
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh both run setLoardMore first and then reload, so the next
                // request uses whatever pageIndex that call leaves.
                pullRefreshBean.setLoardMore(pullRefreshBean, smart);
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pullRefreshBean.setLoardMore(pullRefreshBean, smart);
                loadData();
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void loadData() {
        // Requests the page at pageIndex for the current type; the result is read in onNext below.
        RxUtils.loading(commonModel.go_order_log(pullRefreshBean.pageIndex, type), this)
                .subscribe(new ErrorHandleSubscriber<MiLiSZJiLuBean>(mErrorHandler) {
                    @Override
                    public void onNext(MiLiSZJiLuBean data) {
                        List<MiLiSZJiLuBean.DataBean> dataBeans = data.getData();
                        DealRefreshHelper<MiLiSZJiLuBean.DataBean> dealRefreshHelper = new DealRefreshHelper<>();
                        dealRefreshHelper.dealDataToUI(smart, adapter, noData, dataBeans, dataList, pullRefreshBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass call lets mErrorHandler process the failure before the UI
                        // is updated.
                        super.onError(t);
                        DealRefreshHelper<MiLiSZJiLuBean.DataBean> dealRefreshHelper = new DealRefreshHelper<>();
                        // An empty list is passed so a failed request runs the same UI path as a
                        // page with no entries.
                        dealRefreshHelper.dealDataToUI(smart, adapter, noData, new ArrayList<>(), dataList, pullRefreshBean);
                    }
                });
    }




    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel through Dagger; loadData relies on it.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
