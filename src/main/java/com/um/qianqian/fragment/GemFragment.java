/*
 * Shows the user's pack items in a two-column grid with pull-to-refresh and single selection.
 * initData does no setup; lazyLoad builds the adapter over packList, wires the refresh and click
 * handlers, and issues the first load. Each load requests my_pack("1") and hands the result, or an
 * empty list on error, to DealRefreshHelper together with packList, the no-data view and the
 * refresh state. Tapping an item makes it the only selected one and reports it to the listener. A
 * FirstEvent tagged "143" with message "1" clears every selection.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class GemFragment extends BaseEnterRoomFragment {
    @BindView(R.id.beibao_smart)
    SmartRefreshLayout smartRefreshLayout;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.beibao_recyc)
    RecyclerView recyclerView;
    private PackSimpleAdapter adapter;
    /**
     * This list is shared by the adapter, DealRefreshHelper and the selection code. It is the list
     * the grid shows and the one that click positions index.
     */
    private List<MyPackBean.DataBean> packList = new ArrayList<>();
    private PullRefreshBean pullRefresh = new PullRefreshBean();
    private void refreshList(RefreshLayout refresh){
        // The refresh state is set before reloading because loadPacks passes this same pullRefresh
        // to DealRefreshHelper.
        pullRefresh.setRefresh(pullRefresh,smartRefreshLayout);
        loadPacks();
    }
    private void loadPacks(){
        RxUtils.loading(commonModel.my_pack("1"),this)
                .subscribe(new ErrorHandleSubscriber<MyPackBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull MyPackBean giftBean) {
                        List<MyPackBean.DataBean> data = giftBean.getData();
                        new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout, adapter, noData,data, packList,pullRefresh);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Passing an empty list on failure sends an error through the same UI path
                        // as a successful load that returned no data.
                        new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout, adapter, noData, new ArrayList<>(), packList, pullRefresh);
                    }
                });
    }
    @BindView(R.id.no_data)
    LinearLayout noData;
    BeiBaoCallbacks.OnPackSelectedListener listener;

    public void setListener(BeiBaoCallbacks.OnPackSelectedListener listener) {
        this.listener = listener;
    }

    private void selectItem(BaseQuickAdapter baseQuickAdapter, View view, int position){
        // Example: with three items and position 1, all three flags are set to false, then item 1
        // is set to true, so exactly one item stays selected.
        for (int i = 0; i < packList.size(); i++) {
            packList.get(i).setSelect(false);
        }
        packList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        if(listener!=null){
            // The listener is optional. When none is set, the selection only changes the grid.
            listener.onPackSelected(adapter.getData().get(position));
        }

    }

    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_gem, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        adapter = new PackSimpleAdapter(R.layout.beibao_recyclerview_item,packList);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more is turned off both in the layout and in pullRefresh, so only pull-to-refresh
        // reloads the list.
        smartRefreshLayout.setEnableLoadMore(false);
        pullRefresh.setDisableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(this::refreshList);
        adapter.setOnItemClickListener((adapter, view, i) -> selectItem(adapter,view,i));
        loadPacks();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        // The constants are compared first, so a null tag or message does not throw.
        if ("143".equals(event.getTag())) {
            if ("1".equals(event.getMsg())){
                for (int i = 0; i < packList.size(); i++) {
                    packList.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
