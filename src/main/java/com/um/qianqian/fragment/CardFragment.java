/*
 * Shows a two-column grid of pack items loaded with commonModel.my_pack("3"), lets the user select
 * one item and reports that item to an optional listener. lazyLoad builds the adapter over
 * dataList, starts the first load and wires pull-to-refresh. loadData hands both successful
 * results and failures to DealRefreshHelper, which updates dataList, the adapter, the noData view
 * and the refresh layout according to refreshBean. Main-thread EventBus messages either clear the
 * selection or trigger a reload. setupFragmentComponent must inject commonModel before loadData
 * runs, because loadData dereferences it.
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

public class CardFragment extends BaseEnterRoomFragment {

    @BindView(R.id.beibao_recyc)
    RecyclerView recyclerView;

    @BindView(R.id.beibao_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @Inject
    CommonModel  commonModel;
    /**
     * Optional; while it is null, taps only move the selection highlight.
     */
    BeiBaoCallbacks.OnPackSelectedListener listener;

    private PackSimpleAdapter adapter;
    /**
     * The same list instance is given to the adapter, so flipping select flags here and calling
     * notifyDataSetChanged redraws the grid, and DealRefreshHelper fills this list.
     */
    private List<MyPackBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the refresh and load-more state that DealRefreshHelper reads when applying a result.
     */
    private PullRefreshBean refreshBean = new PullRefreshBean();


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        adapter = new PackSimpleAdapter(R.layout.beibao_recyclerview_item, dataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
        // Load-more is switched off on the layout and flagged off in refreshBean, so pulling down
        // to refresh is the only reload the user can start.
        smartRefreshLayout.setEnableLoadMore(false);
        refreshBean.setDisableLoadMore(true);
        //下拉刷新重新加载背包
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // refreshBean is marked as a refresh before the request so the helper treats the reply
            // as a full reload.
            refreshBean.setRefresh(refreshBean, smartRefreshLayout);
            loadData();
        });

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Single selection: every flag is cleared and then only the tapped one is set. For
            // example, tapping position 2 after position 0 leaves only item 2 selected.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(false);
            }
            dataList.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
            if(listener != null){
                // The listener receives the same entry that was just marked selected.
                listener.onPackSelected(adapter.getData().get(position));
            }

        });
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gem, container, false);
    }


    public void setListener(BeiBaoCallbacks.OnPackSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void loadData() {
        // The "3" argument is passed as is; the result goes through RxUtils.loading bound to this
        // fragment.
        RxUtils.loading(commonModel.my_pack("3"), this).subscribe(new ErrorHandleSubscriber<MyPackBean>(mErrorHandler) {
            @Override
            public void onNext(MyPackBean packBean) {
                List<MyPackBean.DataBean> data = packBean.getData();
                DealRefreshHelper<MyPackBean.DataBean> helper = new DealRefreshHelper<>();
                helper.dealDataToUI(smartRefreshLayout, adapter,noData, data,dataList,refreshBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                DealRefreshHelper<MyPackBean.DataBean> helper = new DealRefreshHelper<>();
                // On failure an empty list is passed so the helper still finishes the refresh
                // state and the empty view.
                helper.dealDataToUI(smartRefreshLayout, adapter, noData, new ArrayList<>(), dataList,refreshBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent msg){
        String tag = msg.getTag();
        // Tag "143" with message "3" only clears the selection and does not call the listener; tag
        // "145" reloads the same way a pull-to-refresh does.
        if("143".equals(tag)){
            String msg1 = msg.getMsg();
            if("3".equals(msg1)){
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }


        }else if("145".equals(tag)){
            refreshBean.setRefresh(refreshBean, smartRefreshLayout);
            loadData();
            
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and injects commonModel into this fragment.
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);

    }
}
