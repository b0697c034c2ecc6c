/*
 * Shows a paged list of users for the logged-in user, loaded from CommonModel.userFriend.
 * Pull-to-refresh and load-more update one shared PullRefreshBean before each fetch. The id
 * argument from newInstance sets type, which chooses request type "2" for 0 and "3" for anything
 * else. type also decides whether cancelling a follow removes the row or only redraws it. Row
 * buttons follow or unfollow the user, with a confirm-and-retry path for one specific error
 * message, and tapping a row opens a chat.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.FriendAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.UserFriend;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DealRefreshHelper;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessageFansFragment extends BaseEnterRoomFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    /**
     * 列表类型，0 时取消关注会移除该项
     */
    private int type;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private FriendAdapter adapter;

    /**
     * Backing list shared with the adapter. DealRefreshHelper writes fetched pages into it, so it
     * must stay the same instance the adapter was built with.
     */
    private List<UserFriend.DataBean> friends = new ArrayList<>();
    /**
     * Holds the pageIndex sent with each request. Refresh and load-more change it before calling
     * loadFriends.
     */
    private PullRefreshBean pageState = new PullRefreshBean();

    @Inject
    CommonModel commonModel;
    /**
     * Default only; initData always overwrites it from the id argument.
     */
    private String requestType = "2";

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_item_fans);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // getArguments must be non-null, so this fragment has to be created through newInstance.
        // For example, newInstance(1) gives type 1, which selects requestType "3".
        type = getArguments().getInt("id");
        if (type == 0) {
            requestType = "2";
        } else {
            requestType = "3";
        }

        // The adapter wraps the friends list directly instead of a copy.
        adapter = new FriendAdapter(R.layout.my_concern_item, friends);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // The first fetch uses the initial page state, before the refresh listeners are attached.
        loadFriends();
        refreshLayout.setOnRefreshListener(refresh -> {
            onRefresh(refresh);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            onLoadMore(refresh);
        });
        //改变数据
        adapter.setOnItemChildClickListener((adapter, view, i) -> onChildClick(adapter, view, i));
        //打开聊天
        adapter.setOnItemClickListener((adapter, view, i) -> openChat(adapter, view, i));
    }

    /**
     * 返回一个新的实例
     *
     * @param id 列表类型
     * @return
     */
    public static MessageFansFragment newInstance(int id) {
        // Passing the type through the arguments bundle lets it be restored in initData when the
        // system recreates the fragment.
        MessageFansFragment fragment = new MessageFansFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // PullRefreshBean updates its own state and the layout before the fetch, so the request
        // below carries the new pageIndex.
        pageState.setRefresh(pageState, refreshLayout);
        loadFriends();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Same flow as refresh, but the page state is moved on for the next page before fetching.
        pageState.setLoardMore(pageState, refreshLayout);
        loadFriends();
    }

    private void loadFriends() {
        // The user id and pageIndex are sent as strings. RxUtils.loading ties the request to this
        // fragment.
        RxUtils.loading(commonModel
                .userFriend(String.valueOf(LoginSession.getLoginData().getUserId()), requestType, pageState.pageIndex + ""), this)
                .subscribe(new ErrorHandleSubscriber<UserFriend>(mErrorHandler) {

                    @Override
                    public void onNext(final UserFriend data) {
                        // The helper decides from pageState whether to replace or append rows in
                        // friends, then updates the adapter, the empty view and the refresh
                        // layout.
                        final List<UserFriend.DataBean> dataBeans = data.getData();
                        DealRefreshHelper<UserFriend.DataBean> dataBeanDealRefreshHelper = new DealRefreshHelper<>();
                        dataBeanDealRefreshHelper.dealDataToUI(refreshLayout, adapter, noData, dataBeans, friends, pageState);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DealRefreshHelper<UserFriend.DataBean> dataBeanDealRefreshHelper = new DealRefreshHelper<>();
                        // On failure, the same UI path runs with an empty list, so the refresh
                        // indicators still finish and the empty state is handled alike.
                        dataBeanDealRefreshHelper.dealDataToUI(refreshLayout, adapter, noData, new ArrayList<UserFriend.DataBean>(), friends, pageState);
                    }

                });
    }

    /**
     * 关注与取消关注按钮的点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.btn_ok:
                // The first follow attempt always passes type 0; type 1 is only sent after the
                // blacklist confirmation.
                follow(this.adapter.getData().get(position).getId(), position, 0);
                break;
            case R.id.btn_no_ok:
                // cancel_follow takes the user id as a string, so the int id is converted here.
                cancelFollow(String.valueOf(this.adapter.getData().get(position).getId()), position);
                break;
        }
    }

    /**
     * 跳转聊天
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void openChat(BaseQuickAdapter adapter, View view, int position) {

        // Opens a chat using the row's user id as a string and its nickname, both read from the
        // adapter's current data at this position.
        IntentUtils.toTXmessageAcvity(mContext, this.adapter.getData().get(position).getId() + "", this.adapter.getData().get(position).getNickname());
    }
    /**
     * 关注
     *
     * @param userId
     * @param position
     * @param type     确认移出黑名单后传 1，否则传 0
     */
    private void follow(final int userId, final int position, int type) {
        // userId and position are final because the retry dialog and the callbacks below capture
        // them.
        RxUtils.loading(commonModel.newfollow(userId, type), MessageFansFragment.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only an error whose message equals this exact text opens the
                        // confirmation dialog, and that same text becomes the dialog's content.
                        // Any other error is handled only by super.onError.
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            showCancelBlackDialog(t.getMessage(), userId, position);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        showToastMessage("关注成功");
                        //关注成功后，从黑名单移除
                        DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(userId + "");

                        // The "follow" payload lets the adapter redraw just this row's follow
                        // state instead of rebinding it completely.
                        adapter.notifyItemChanged(position, "follow");

                    }

                });
    }

    /**
     * 移出黑名单并关注的确认弹窗
     *
     * @param content
     * @param userId
     * @param position
     */
    private void showCancelBlackDialog(String content, final int userId, final int position) {
        // A new manager is created for each dialog, so every submit callback captures its own
        // userId and position.
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(mContext, content);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {

                // Confirming retries the follow for the same user and row with type 1.
                follow(userId, position, 1);
            }
        });
    }


    /**
     * 取消关注
     *
     * @param uid
     * @param position
     */
    private void cancelFollow(String uid, final int position) {


        RxUtils.loading(commonModel.cancel_follow(uid), MessageFansFragment.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        showToastMessage("取消成功");
                        //移除
                        if (type == 0) {
                            // For type 0, the row is dropped from the adapter's data and the whole
                            // list is redrawn. For other types, the row stays and is rebound with
                            // the "cancelFollow" payload.
                            adapter.remove(position);
                            adapter.notifyDataSetChanged();

                        } else {
                            adapter.notifyItemChanged(position, "cancelFollow");
                        }
                    }
                });

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel through Dagger. This must happen before loadFriends runs in
        // initData.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
