/*
 * Lists rooms returned by commonModel.homeList with the "Keep" argument in a one-column grid and
 * enters a room when one is tapped. The owning screen supplies the SmartRefreshLayout through
 * setRefreshLayout and drives paging with onRefresh and onLoadMore. Both of those call loadList,
 * which decrypts the response payload, wraps it in a JSON envelope, parses it as HotBean and hands
 * the list to DealRefreshHelper together with refreshBean. newInstance stores a category id and a
 * category bean as arguments, and initData reads them back. A main-thread EventBus handler keeps
 * enterRoomUid in step with room enter and leave events.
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

public class CollectionFragment extends BaseWidgetActivity {

    @BindView(R.id.myList1)
    RecyclerView myList1;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    Unbinder unbinder2;
    SmartRefreshLayout refreshLayout;
    private HotRoomAdapter adapter;

    @Inject
    CommonModel  commonModel;
    List<HotBean.DataBean> dataList = new ArrayList<>();

    PullRefreshBean refreshBean = new PullRefreshBean();
    private int             categoryId;
    private RoomCategoryBean categoryBean;

    /**
     * The "id" and "categorRoomBean" keys must match those read in initData.
     */
    public static CollectionFragment newInstance(int cateGroyId, RoomCategoryBean roomCategoryBean) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", cateGroyId);
        bundle.putSerializable("categorRoomBean", roomCategoryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires arguments set as in newInstance; an instance created without arguments fails
        // here on null.
        categoryId = getArguments().getInt("id");
        categoryBean = (RoomCategoryBean) getArguments().getSerializable("categorRoomBean");
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initAdapter();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = ArmsUtils.inflate(getActivity(),R.layout.fragment_recom);
        // Views are bound directly here, and the Unbinder is kept in unbinder2.
        unbinder2 = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * loadList requests refreshBean.pageIndex, so whatever page state setLoardMore leaves decides
     * which page is fetched.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        refreshBean.setLoardMore(refreshBean, refreshLayout);
        loadList(refreshLayout);
    }

    public void onRefresh(SmartRefreshLayout refreshLayout) {
        refreshBean.setRefresh(refreshBean, refreshLayout);
        loadList(refreshLayout);
    }

    /**
     * The flag is only stored in refreshBean, which DealRefreshHelper reads when results arrive.
     */
    public void setDisableRefresh(boolean disableRefresh) {
        refreshBean.setDisableRefresh(disableRefresh);
    }


    public void setDisableLoadMore(boolean disableLoadMore) {
        refreshBean.setDisableLoadMore(disableLoadMore);
    }


    /**
     * A null argument is ignored, so any layout set earlier stays in use.
     */
    public void setRefreshLayout(SmartRefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            this.refreshLayout = refreshlayout;
        }
    }


    protected void initAdapter() {
        adapter = new HotRoomAdapter(R.layout.item_recom_two, dataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1);
        myList1.setLayoutManager(layoutManager);
        myList1.setAdapter(adapter);
        // The first load runs only when a refresh layout was already supplied; otherwise no data
        // appears until the owner calls onRefresh or onLoadMore.
        if (refreshLayout != null) {
            Log.d("收藏房间", "onResume:1111 ");
            loadList(refreshLayout);
        }
        //添加item点击事件
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Only when MyUtil.isFastClick(3000) returns true does the tap enter a room; otherwise
            // a please-wait toast is shown.
            if (MyUtil.isFastClick(3000)) {
                // Before entering, any stored "historyMsg" entry is removed and the IM group for
                // RoomBaseActivity.roomId is left, with no callback for the result.
                if (SPUtils.getInstance().contains("historyMsg")) {
                    SPUtils.getInstance().remove("historyMsg");
                }
                V2TIMManager.getInstance().quitGroup(RoomBaseActivity.roomId, null);
                // The room id, owner uid and cover come from the tapped entry and are passed with
                // "" and 1 to resetAndEnterRoom.
                String roomId = adapter.<HotBean.DataBean>getData().get(position).getRoomId();
                String fuzeUid = String.valueOf(adapter.<HotBean.DataBean>getData().get(position).getUid());
                String coverImg = adapter.<HotBean.DataBean>getData().get(position).getRoomCover();
                resetAndEnterRoom(roomId, fuzeUid, "", commonModel, 1, coverImg);
            } else {
                ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                return;
            }

        });

    }

    private void loadList(SmartRefreshLayout refreshlayout) {
        // While commonModel is null no request is made.
        if (commonModel != null) {
            RxUtils.loading(commonModel.homeList(refreshBean.pageIndex, "Keep",""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    // Code 1 is treated as success; any other code is applied as an empty page.
                    if (baseBean.getCode() == 1) {
                        // A success with no data is handled as an empty page.
                        if (baseBean.getData() == null) {
                            DealRefreshHelper<HotBean.DataBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(refreshlayout, adapter,noData, new ArrayList<>(),dataList, refreshBean);
                            return;
                        }
                        // The decrypted text is spliced into the envelope as is, so it must be a
                        // JSON value that parses as HotBean's data. For example, a decrypted
                        // "[...]" yields {"code":1,"data":[...]}.
                        Object data = AESHelper.decryptString(baseBean.getData().toString());
                        String json = "{\"code\":1,\"data\":" + data + "}";
                        HotBean bean = JsonUtil.parseJSON(json, HotBean.class);
                        List<HotBean.DataBean> list = bean.getData();
                        DealRefreshHelper<HotBean.DataBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(refreshlayout, adapter,noData, list,dataList, refreshBean);

                    } else {
                        DealRefreshHelper<HotBean.DataBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(refreshlayout, adapter,noData, new ArrayList<>(),dataList, refreshBean);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    DealRefreshHelper<HotBean.DataBean> helper = new DealRefreshHelper<>();
                    // A failed request is applied as an empty page so the refresh state still
                    // finishes.
                    helper.dealDataToUI(refreshlayout, adapter, noData, new ArrayList<>(),dataList, refreshBean);
                }
            });
        }
    }

    /**
     * Gives the base class the scroll container of this list.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }


    /**
     * Set from event tag "105" and reset to "" by tag "107".
     */
    private String enterRoomUid = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();
        Log.d("悬浮窗", "fdfd");
        Log.d("后台群主消息", "悬浮窗");

        if ("105".equals(tag)) {
            // Takes the uid from the room info of the event's enter-room payload and stores it as
            // text.
            enterRoomUid = String.valueOf(event.getEnterRoom().getData().getRoomInfo().getUid());

        } else if ("107".equals(tag)) {
            enterRoomUid = "";

        } else {
            tag.equals("201");
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which loadList checks for null before each request.
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
