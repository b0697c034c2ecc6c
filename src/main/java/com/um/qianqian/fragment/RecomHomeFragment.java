/*
 * Shows a single-column list of rooms fetched page by page from commonModel.homeList with the
 * request type "Hot" and an empty category. initData reads the arguments, createView binds the
 * views, and lazyLoad builds the adapter; if a layout was set through setSmartRefresh, setupList
 * loads the first page directly. Host calls to refreshWith and loadMoreWith prepare refreshBean
 * and reload through loadHomeList, which decrypts the payload and passes the rows, the shared
 * dataList and refreshBean to DealRefreshHelper. Tapping a row leaves the current IM group and
 * enters the chosen room, and an event-bus handler tracks enteredRoomId.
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

public class RecomHomeFragment extends BaseWidgetActivity {
    /**
     * Holds the binding from createView, so the three bound views can be cleared through
     * RecomHomeFragment_ViewBinding.unbind.
     */
    Unbinder unbinder7;


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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
     * The same list instance backs the adapter and every dealDataToUI call.
     */
    List<HotBean.DataBean> dataList = new ArrayList();
    /**
     * Set only through setSmartRefresh; if it is still null at lazyLoad, no first page is
     * requested.
     */
    SmartRefreshLayout smartRefresh;
    PullRefreshBean refreshBean = new PullRefreshBean();

    /**
     * The keys must match what initData reads; they are the same keys that
     * RecomFragment.newInstance uses.
     */
    public static RecomHomeFragment newInstance(int id, RoomCategoryBean categoryBean) {
        RecomHomeFragment fragment = new RecomHomeFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putSerializable("categorRoomBean", categoryBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setupList();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same fragment_recom layout as RecomFragment, but binds only three of its
        // views.
        View view = ArmsUtils.inflate(getActivity(), R.layout.fragment_recom);
        unbinder7 = ButterKnife.bind(this, view);

        return view;
    }

    protected void setupList() {
        adapter = new HotRoomAdapter(R.layout.item_recom_two, dataList);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        myList1.setLayoutManager(manager);
        myList1.setAdapter(adapter);
        // Calls loadHomeList directly with the current refreshBean, so no setRefresh step comes
        // before this first request.
        if (smartRefresh != null){
            loadHomeList(smartRefresh);
        }

        // onItemClick reads rows from this.adapter, not from adapter1.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }


    /**
     * setLoardMore runs first, so the request reads pageIndex only after that call.
     */
    public void loadMoreWith(SmartRefreshLayout smartRefresh) {
        refreshBean.setLoardMore(refreshBean, smartRefresh);
        loadHomeList(smartRefresh);

    }


    public void refreshWith(SmartRefreshLayout smartRefresh) {
        refreshBean.setRefresh(refreshBean, smartRefresh);
        loadHomeList(smartRefresh);
    }

    public void disableRefresh(boolean isRefresh) {
        refreshBean.setDisableRefresh(isRefresh);
    }

    public void disableLoadMore(boolean isLoardMore) {
        refreshBean.setDisableLoadMore(isLoardMore);
    }

    /**
     * Skips the request while commonModel is null. Otherwise it sends (pageIndex, "Hot", "")
     * whatever categoryId holds.
     */
    private void loadHomeList(SmartRefreshLayout smartRefresh) {
        if (commonModel != null ){
            RxUtils.loading(commonModel.homeList(refreshBean.pageIndex, "Hot", ""), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, new ArrayList(), dataList, refreshBean);
                        }

                        @Override
                        public void onNext(BaseBean value) {

                            // Code 1 goes on to decryption; any other code is handled like an
                            // empty page.
                            if (value.getCode() == 1){
                                // With code 1 and null data, this returns without calling
                                // dealDataToUI, so the list and noData stay as they were.
                                if (value.getData() == null) {
                                    return;
                                }
                                // the payload is encrypted; wrap the decrypted list so it parses as a HotBean
                                String B_values = "{\"code\":1,\"data\":" + AESHelper.decryptString(value.getData().toString()) + "}";

                                // Logs the full decrypted JSON before it is parsed.
                                Log.d("聊天房列表", B_values);
                                // Example: a decrypted "[]" gives {"code":1,"data":[]}, so the
                                // helper receives an empty list.
                                HotBean leaveTips = JsonUtil.parseJSON(B_values, HotBean.class);
                                List<HotBean.DataBean> articles = leaveTips.getData();
                                (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, articles, dataList, refreshBean);
                            }else{

                                (new DealRefreshHelper()).dealDataToUI(smartRefresh, adapter,noData, new ArrayList(), dataList, refreshBean);
                            }


                        }
                    });
        }

    }

    /**
     * A null argument keeps any earlier layout; call this before lazyLoad for the first page to
     * load.
     */
    public void setSmartRefresh(SmartRefreshLayout refresh) {
        if (refresh != null){
            smartRefresh = refresh;
        }
    }
    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Unlike RecomFragment, this attaches no load-more listener, so in this class paging happens
     * only through loadMoreWith.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        categoryId = getArguments().getInt("id");
        categoryBean = (RoomCategoryBean) getArguments().getSerializable("categorRoomBean");


    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {


        // When MyUtil.isFastClick(3000L) returns false, the tap only shows a wait toast and
        // returns.
        if (!MyUtil.isFastClick(3000L)) {
            ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");

            return;
        }

        Log.d("生命周期", "点击1次");

        // clear any stored "historyMsg" entry before switching rooms
        if (SPUtils.getInstance().contains("historyMsg")) {
            SPUtils.getInstance().remove("historyMsg");
        }
        // Leaves the IM group named by the static RoomBaseActivity.roomId with a null callback,
        // before resetAndEnterRoom runs.
        V2TIMManager.getInstance().quitGroup(RoomBaseActivity.roomId, null);


        String roomId = this.adapter.getData().get(position).getRoomId();
        String ownerId = String.valueOf(this.adapter.getData().get(position).getUid());

        String  roomCover = this.adapter.getData().get(position).getRoomCover();
        // Passes the row's room id, its uid as text and its cover, plus commonModel, an empty
        // string and 1, to the inherited resetAndEnterRoom.
        resetAndEnterRoom(roomId,ownerId,"",commonModel,1,roomCover);
    }


    /**
     * EventBus runs this on the main thread. Tag "105" stores the uid from the event's room info
     * as text, and "107" clears enteredRoomId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {

        String msgTag = event.getTag();
        Log.d("悬浮窗", "fdfd111");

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
     * Injects commonModel; loadHomeList checks it for null, so a load before this is skipped
     * rather than failing.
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
