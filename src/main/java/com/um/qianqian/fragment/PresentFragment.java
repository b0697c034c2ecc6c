/*
 * Shows the user's pack items in a two-column grid with pull-to-refresh only. A tap selects one
 * item and reports it to an optional OnPackSelectedListener. Setup happens in lazyLoad, since
 * initData is empty. loadPacks calls my_pack with "2" and hands each reply, or an empty list on
 * error, to DealRefreshHelper together with packList and refreshState. A FirstEvent with tag "143"
 * and message "2" clears every selection.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.Interface.BeiBaoCallbacks;
import com.um.qianqian.R;
import com.um.qianqian.adapter.PackSimpleAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.MyPackBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.DealRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PresentFragment extends BaseEnterRoomFragment {
    @BindView(R.id.beibao_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.beibao_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;

    private PackSimpleAdapter packAdapter;
    /**
     * Passed to the adapter's constructor and to every DealRefreshHelper call. Clicks and the
     * "143" event set the selection flags on its entries.
     */
    private List<MyPackBean.DataBean> packList = new ArrayList<>();
    /**
     * Holds the refresh state passed to DealRefreshHelper. lazyLoad marks load-more as disabled in
     * it.
     */
    private PullRefreshBean refreshState = new PullRefreshBean();

    /**
     * May stay null, so onPackItemClick checks it before calling.
     */
    BeiBaoCallbacks.OnPackSelectedListener listener;
    @Inject
    CommonModel commonModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gem, container, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent msg) {
        // Both the tag and the message must match; any other FirstEvent is ignored.
        if ("143".equals(msg.getTag()) && "2".equals(msg.getMsg())) {
            for (int j = 0; j < packList.size(); j++) {
                packList.get(j).setSelect(false);
            }
            packAdapter.notifyDataSetChanged();
        }
    }
    public void setOnPackSelectedListener(BeiBaoCallbacks.OnPackSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // packAdapter is created here, so receiveMsg and the click handler depend on lazyLoad
        // having run.
        super.lazyLoad();
        packAdapter = new PackSimpleAdapter(R.layout.beibao_recyclerview_item, packList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(packAdapter);
        loadPacks();
        // Load-more is switched off both on the layout and in refreshState, so only
        // pull-to-refresh reloads the packs.
        smartRefreshLayout.setEnableLoadMore(false);
        refreshState.setDisableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshPacks(refreshLayout));
        packAdapter.setOnItemClickListener((adapter, view, position) -> onPackItemClick(adapter, view, position));
    }

    private void refreshPacks(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // refreshState is set for a refresh through setRefresh before the request is sent again.
        refreshState.setRefresh(refreshState, smartRefreshLayout);
        loadPacks();
    }

    private void loadPacks() {
        RxUtils.loading(commonModel.my_pack("2"), this).subscribe(new ErrorHandleSubscriber<MyPackBean>(mErrorHandler) {
            @Override
            public void onNext(MyPackBean s) {
                List<MyPackBean.DataBean> data = s.getData();
                new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout, packAdapter, noData, data, packList, refreshState);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On error an empty list goes to the helper, so it still runs with no items.
                new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout, packAdapter, noData, new ArrayList<>(), packList, refreshState);
            }
        });
    }

    private void onPackItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every entry before setting the tapped one leaves exactly one item selected.
        for (int j = 0; j < packList.size(); j++) {
            packList.get(j).setSelect(false);
        }
        packList.get(position).setSelect(true);
        packAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onPackSelected(packAdapter.getData().get(position));
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injecting here fills commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

}
