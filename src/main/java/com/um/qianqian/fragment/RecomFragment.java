/*
 * Shows one room category as a single-column list of rooms, fetched page by page from
 * commonModel.homeList with the request type "Category" and the category id given to newInstance.
 * initData reads the arguments, createView binds the views, and lazyLoad builds the adapter
 * through setupList, so a load needs all three done first. Refresh and load-more both go through
 * loadHomeList, which decrypts the payload and hands the rows, the shared dataList and refreshBean
 * to DealRefreshHelper. An event-bus handler tracks enteredRoomId, and tapping a row leaves the
 * current IM group and then enters the chosen room.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.adapter.HotRoomAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseWidgetActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.HotBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.RoomCategoryBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DealRefreshHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecomFragment extends BaseWidgetActivity {
    /**
     * Holds the binding that ButterKnife.bind returns, so the bound views can be released through
     * RecomFragment_ViewBinding.unbind.
     */
    Unbinder unbinder6;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Sent to homeList as text and stays 0 until initData reads the "id" argument, so a load
     * before that would ask for category "0".
     */
    private int categoryId;

    @BindView(R.id.myList1)
    RecyclerView myList1;

    @BindView(R.id.no_data)
    LinearLayout noData;

    private HotRoomAdapter adapter;
    private RoomCategoryBean categoryBean;

    @Inject
    CommonModel commonModel;
    private String enteredRoomId = "";

    /**
     * The same instance is given to the adapter in setupList and to every dealDataToUI call, so
     * both work on one list.
     */
    List<HotBean.DataBean> dataList = new ArrayList();
    /**
     * Set only through setSmartRefresh; while it is null, setupList starts no refresh.
     */
    SmartRefreshLayout smartRefresh;
    /**
     * Paging state that loadHomeList reads through pageIndex; refreshWith and loadMoreWith pass it
     * to setRefresh or setLoardMore before each request.
     */
    PullRefreshBean refreshBean = new PullRefreshBean();
    /**
     * The keys "id" and "categorRoomBean" must match what initData reads, spelling included, or
     * Bundle returns 0 and null there.
     */
    public static RecomFragment newInstance(int id, RoomCategoryBean categoryBean) {
        RecomFragment fragment = new RecomFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putSerializable("categorRoomBean", categoryBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    /**
     * The adapter is created only here, so the adapter field stays null until the lazy-load
     * callback runs.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setupList();
    }
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = ArmsUtils.inflate(getActivity(), R.layout.fragment_recom);
        unbinder6 = ButterKnife.bind(this, view);

        return view;
    }

    protected void setupList() {
        // Built over dataList, the same list that later loads pass to DealRefreshHelper.
        adapter = new HotRoomAdapter(R.layout.item_recom_two, dataList);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        myList1.setLayoutManager(manager);
        myList1.setAdapter(adapter);
        // With a layout from setSmartRefresh, autoRefresh starts that layout's own refresh instead
        // of calling loadHomeList here; without one, nothing loads until refreshWith or a
        // load-more runs.
        if (smartRefresh != null){
            smartRefresh.autoRefresh();
        }

        // The lambda forwards to onItemClick, which reads rows from this.adapter and not from the
        // adapter argument.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }


    /**
     * Lets a host drive paging with its own layout: setLoardMore sets up refreshBean for that
     * layout, then the same layout goes to loadHomeList.
     */
    public void loadMoreWith(SmartRefreshLayout smartRefresh) {
        refreshBean.setLoardMore(refreshBean, smartRefresh);
        loadHomeList(smartRefresh);
    }

    /**
     * Only passes the flag on to refreshBean; this class never reads it.
     */
    public void disableLoadMore(boolean isloadMore) {
        refreshBean.setDisableLoadMore(isloadMore);
    }

    /**
     * Same as loadMoreWith, but it prepares refreshBean through setRefresh for a pull-to-refresh.
     */
    public void refreshWith(SmartRefreshLayout smartRefresh) {
        refreshBean.setRefresh(refreshBean, smartRefresh);
        loadHomeList(smartRefresh);
    }

    public void disableRefresh(boolean isRefresh) {
        refreshBean.setDisableRefresh(isRefresh);
    }



    /**
     * Asks for page refreshBean.pageIndex of type "Category" for categoryId; for example id 12
     * sends (pageIndex, "Category", "12"). Each branch of onError and onNext ends in one
     * dealDataToUI call with the passed layout. commonModel is used without a null check, so
     * injection must have run first.
     */
    private void loadHomeList(SmartRefreshLayout smartRefresh) {

        RxUtils.loading(commonModel.homeList(refreshBean.pageIndex, "Category", categoryId+""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler; an empty list is
                        // then passed on, just as for an empty page.
                        super.onError(t);
                        (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, new ArrayList(), dataList, refreshBean);
                    }

                    @Override
                    public void onNext(BaseBean value) {

                        // Only code 1 counts as success; any other code is handled like an empty
                        // page.
                        if (value.getCode() == 1){
                            // With code 1 and null data, an empty list is passed so the helper can
                            // still finish the refresh state and update noData.
                            if (value.getData() == null) {
                                (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, new ArrayList(), dataList, refreshBean);
                                return;
                            }
                            // the payload is encrypted; wrap the decrypted list so it parses as a HotBean
                            String B_values = "{\"code\":1,\"data\":" + AESHelper.decryptString(value.getData().toString()) + "}";

                            // Example: a decrypted "[{...},{...}]" becomes
                            // {"code":1,"data":[{...},{...}]}, so getData returns a two-item list.
                            HotBean leaveTips = JsonUtil.parseJSON(B_values, HotBean.class);
                            List<HotBean.DataBean> articles = leaveTips.getData();
                            (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, articles, dataList, refreshBean);
                        }else{

                            (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, new ArrayList(), dataList, refreshBean);
                        }


                    }
                });

    }
    /**
     * A null argument is ignored, so a layout set earlier stays. Call this before lazyLoad for
     * setupList to start the auto-refresh.
     */
    public void setSmartRefresh(SmartRefreshLayout refresh) {
        if (refresh != null){
            smartRefresh = refresh;
        }
    }
    /**
     * Returns the bound NestedScrollView as this page's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * The views must already be bound, because this attaches a listener to refreshLayout.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        categoryId = getArguments().getInt("id");
        categoryBean = (RoomCategoryBean) getArguments().getSerializable("categorRoomBean");
        // The callback parameter shadows the field, so RecomFragment.this.refreshLayout is used to
        // reach the bound layout.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshBean.setLoardMore(refreshBean, RecomFragment.this.refreshLayout);
                loadHomeList(RecomFragment.this.refreshLayout);
                Log.d("加载更多", "fdfdf");
                // finishLoadMore(1000) ends the load-more animation after 1000 ms, whether or not
                // the request has returned.
                RecomFragment.this.refreshLayout.finishLoadMore(1000);
            }
        });




    }

    /**
     * Passes the tapped row's room id, its uid as text and its cover, plus commonModel, an empty
     * string and 1, to the inherited resetAndEnterRoom.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

        // When MyUtil.isFastClick(3000L) returns false, only a wait toast is shown and none of the
        // leave-and-enter steps run.
        if (!MyUtil.isFastClick(3000L)) {
            ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");

            return;
        }

        // clear any stored "historyMsg" entry before switching rooms
        if (SPUtils.getInstance().contains("historyMsg")) {
            SPUtils.getInstance().remove("historyMsg");
        }
        // Leaves the IM group named by the static RoomBaseActivity.roomId before entering the new
        // room; the callback is null, so the result is not observed here.
        V2TIMManager.getInstance().quitGroup(RoomBaseActivity.roomId, null);

        String roomId = this.adapter.getData().get(position).getRoomId();
        String ownerId = String.valueOf(this.adapter.getData().get(position).getUid());


        String roomCover = this.adapter.getData().get(position).getRoomCover();
        resetAndEnterRoom(roomId,ownerId,"",commonModel,1,roomCover);
    }

    /**
     * EventBus runs this on the main thread. Tag "105" stores the uid from the event's room info
     * as text and assumes that chain is present; "107" resets enteredRoomId to empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String msgTag = event.getTag();
        if ("105".equals(msgTag)) {
            enteredRoomId = String.valueOf(event.getEnterRoom().getData().getRoomInfo().getUid());
        } else if ("107".equals(msgTag)) {
            enteredRoomId = "";
        } else {
            // tag "201" needs no handling here
            msgTag.equals("201");
        }


    }
    /**
     * Builds the Dagger component from the app component and a new CommonModule, and injects
     * commonModel into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
