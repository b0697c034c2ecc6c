/*
 * Shows the pack items returned by the my_pack call in a two-column grid, with pull-to-refresh but
 * no load-more, and lets the user pick one item. Dagger injects commonModel, and lazyLoad builds
 * the adapter over dataList and starts the first load. Each load's result goes through
 * DealRefreshHelper into dataList, the adapter and the empty view. A tap marks only that item as
 * selected, tells the listener and posts a "127" event. Incoming events "135" and "136" reload the
 * list, and "144" with this page's number clears the selection.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeiBaoTalkapertureFragment extends BaseEnterRoomFragment {

    @BindView(R.id.beibao_recyc)
    RecyclerView recyclerView;
    private PackSimpleAdapter adapter;
    /**
     * Backing list handed to the adapter and to DealRefreshHelper; selection flags are set on its
     * elements.
     */
    private List<MyPackBean.DataBean> dataList =new ArrayList<>();
    @BindView(R.id.beibao_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Inject
    CommonModel commonModel;
    private PullRefreshBean pullRefresh = new PullRefreshBean();
    BeiBaoCallbacks.ItemSelectCallback listener;
    // The my_pack type and this page's number; the 头像框, 进场特效 and 聊天框 pages set "4"/1, "5"/2, "6"/3.
    String packType = "7";
    int page = 4;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // loadData uses commonModel, which is set only by this injection.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gem, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad(){
        super.lazyLoad();
        // The adapter is created before loadData so the load callback has an adapter to fill; the
        // grid span of 2 puts two items in each row.
        adapter = new PackSimpleAdapter(R.layout.beibao_recyclerview_item_two,dataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
        // Load-more is turned off both on the view and in pullRefresh, so only pull-to-refresh can
        // trigger a reload.
        smartRefreshLayout.setEnableLoadMore(false);
        pullRefresh.setDisableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter,view,position));
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Every flag is cleared first so that exactly one item stays selected; for example,
        // tapping position 2 of 5 leaves only element 2 marked.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(false);
        }
        dataList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        if(listener !=null){
            // The listener gets the item, the constant 1 and page, which is 4 here.
            listener.onItemSelected(adapter.getData().get(position),1,page);
        }
        // This event is posted even when no listener is set, so other subscribers see the choice
        // under tag "127".
        EventBus.getDefault().post(new FirstEvent(adapter.getData().get(position),"127"));
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resets the refresh state before reloading, the same steps the "135" and "136" events
        // take.
        pullRefresh.setRefresh(pullRefresh,smartRefreshLayout);
        loadData();
    }

    private void loadData() {
        RxUtils.loading(commonModel.my_pack(packType), this)
                .subscribe(new ErrorHandleSubscriber<MyPackBean>(mErrorHandler) {
                    @Override
                    public void onNext(MyPackBean homeBean) {
                        List<MyPackBean.DataBean> list = homeBean.getData();
                        new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout,adapter,noData,list,dataList,pullRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request still goes through the helper, with an empty list, so a
                        // failure is shown the same way as an empty result.
                        new DealRefreshHelper<MyPackBean.DataBean>().dealDataToUI(smartRefreshLayout,adapter,noData,new ArrayList<MyPackBean.DataBean>(),dataList,pullRefresh);
                    }
                });
    }

        @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * May be left unset; onItemClick checks for null.
     */
    public void setListener(BeiBaoCallbacks.ItemSelectCallback listener) {
        this.listener = listener;
    }

    /**
     * This runs on the main thread because it changes adapter state. Tag "144" with the page's
     * number ("4" here) only clears selection and does not call the listener or post an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();
        // Tags "135" and "136" take identical steps: they reset the refresh state and reload the
        // list.
        if("135".equals(tag)){
            pullRefresh.setRefresh(pullRefresh,smartRefreshLayout);
            loadData();
        }else  if("136".equals(tag)){
            pullRefresh.setRefresh(pullRefresh,smartRefreshLayout);
            loadData();
        }else  if("144".equals(tag)){
            if(String.valueOf(page).equals(event.getMsg())){
                //取消所有选中
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
