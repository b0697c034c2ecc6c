/*
 * Shows a feed of dynamic posts with a two-column grid of hot topics as the list header, and
 * handles the actions on each post: like, comment, follow, share, delete, report and block.
 * lazyLoad builds both adapters and the header, then starts the first page and topic requests.
 * Refresh, load-more, the adapter's action callbacks and EventBus messages later call back into
 * loadDynamicList and loadTopicList. Every request goes through commonModel, which
 * setupFragmentComponent injects and which must be in place before lazyLoad runs. Row updates use
 * adapter positions one higher than data indexes, because the header occupies position 0.
 */
package com.um.qianqian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.dynamic.HeatTopicActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.TopicAdapter2;
import com.um.qianqian.adapter.SquareDynamicAdapter3;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.GridSpacingItemDecoration;
import com.um.qianqian.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 动态正文列表 Fragment
 */
public class MyDynamicFragment extends BaseEnterRoomFragment implements ImmersionOwner {

    @BindView(R.id.myList1)
    RecyclerView myList1;

    @Inject
    CommonModel commonModel;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Back-to-top button; the scroll listener in initData shows or hides it.
     */
    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;
    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;

    /**
     * Read once in lazyLoad; its user id is sent as the first argument of the like and unlike
     * requests.
     */
    private LoginData loginData;
    /**
     * Last page requested; load-more increments it and a failed load rolls it back.
     */
    private int pageIndex = 1;
    private Intent detailIntent;
    private RecyclerView topicRecycler;
    private TopicAdapter2 topicAdapter;
    private SquareDynamicAdapter3 dynamicAdapter;

    /**
     * Data index of the post being shared; it is saved at click time because the share result
     * arrives later, in shareListener.
     */
    private int currentPosition;
    String currentUserId;

    /**
     * The adapter only exists after lazyLoad, so this callback can arrive before it and is then
     * skipped.
     */
    @Override
    public void onLazyAfterView() {
        if (dynamicAdapter != null){
            dynamicAdapter.onLazyAfterView();
        }
    }

    /**
     * position is already an adapter position (data index + 1). type picks the partial-update
     * payload; only 1 and 2 redraw the row, and any other value leaves it unchanged.
     */
    private void praiseDynamic(String token, String otherUserId, String dynamicId, String operateType, int position, int type) {
        RxUtils.loading(commonModel.dynamic_praise(token, otherUserId, dynamicId, operateType), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (type == 1) {
                            dynamicAdapter.notifyItemChanged(position, "like");

                        } else if (type == 2) {
                            dynamicAdapter.notifyItemChanged(position, "likeSC");
                        }
                    }
                });
    }

    private void cancelFollow(String userId, int position) {
        RxUtils.loading(commonModel.cancel_follow(userId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        showToastMessage("取消成功");
                    }
                });
    }

    /**
     * Sends the same praise request as praiseDynamic; only the operateType the caller passes and
     * the redraw payloads differ.
     */
    private void unlikeDynamic(String token, String otherUserId, String dynamicId, String operateType, int position, int type){
        RxUtils.loading(commonModel.dynamic_praise(token, otherUserId, dynamicId, operateType), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (type == 1) {
                            dynamicAdapter.notifyItemChanged(position, "unlike");

                        } else if (type == 2) {
                            dynamicAdapter.notifyItemChanged(position, "unlikeSC");
                        }

                    }
                });
    }

    /**
     * Confirming the dialog retries the follow with type 1 instead of the type 0 used by the
     * follow button.
     */
    private void showCancelBlackDialog(String msg, int id) {
        CancelBlackDialogManager blackDialogManager = new CancelBlackDialogManager();
        blackDialogManager.createCancelBlackDialog(mContext, msg);
        blackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                followUser(id, 1);
            }
        });
    }

    /**
     * Runs after a successful share and records it for the post at currentPosition. Only a
     * response code of 1 updates the row.
     */
    private void shareDynamic() {
        RxUtils.loading(commonModel.fenxiang(
                String.valueOf(LoginSession.getLoginData().getUserId()),
                String.valueOf(dynamicAdapter.getData().get(currentPosition).getId()),
                "add"
        ), this).subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
            @Override
            public void onNext(CommentBean commentBean) {
                if (commentBean.getCode()==1){
                    showToastMessage(commentBean.getMessage());
                    LogUtils.debugInfo("====成功没有", currentPosition+"");
                    // Adds 1 to turn the data index into the adapter position below the header;
                    // for example, data index 4 redraws adapter position 5.
                    dynamicAdapter.notifyItemChanged(currentPosition + 1, "share");
                }
            }
        });
    }

    private void onRefreshDynamic(RefreshLayout layout) {
        // Resetting to page 1 makes loadDynamicList replace the list instead of appending to it.
        pageIndex = 1;
        loadDynamicList(pageIndex);
        loadTopicList();
    }

    private void onLoadMoreDynamic(RefreshLayout layout) {
        // The page number is incremented before the request; if the request fails, onError in
        // loadDynamicList moves it back.
        pageIndex = pageIndex + 1;
        LogUtils.debugInfo("====页码1", pageIndex + "");
        loadDynamicList(pageIndex);
        loadTopicList();
    }

    /**
     * position is an index into the adapter data, so no header offset is needed here.
     */
    private void openDynamicDetail(BaseQuickAdapter adapter, View view, int position) {
        detailIntent = new Intent(getContext(), DynamicDetailsActivity.class);
        detailIntent.putExtra("id", dynamicAdapter.getData().get(position).getId());
        startActivity(detailIntent);
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id;
        switch (view.getId()) {
            case R.id.dianzan:
                SquareDynamicBean.DataBean.ListBean itemData = dynamicAdapter.getData().get(position);
                id = itemData.getId();
                // An is_praise value of 1 means the user already liked the post, so the tap
                // removes the like; any other value adds one.
                if (itemData.getIs_praise() == 1) {
                    unlikeDynamic(loginData.getUserId() + "", id + "", "1", "del", position + 1, 1);
                } else {
                    praiseDynamic(loginData.getUserId() + "", id + "", "1", "add", position + 1, 1);
                }
                break;
            case R.id.dy_lookmore_tv:
            case R.id.pinglun:
                detailIntent = new Intent(getContext(), DynamicDetailsActivity.class);
                detailIntent.putExtra("id", dynamicAdapter.getData().get(position).getId());
                startActivity(detailIntent);
                break;
            case R.id.dy_head_image:
                detailIntent = new Intent(getContext(), PersonalHomepageActivity.class);
                // The user's own posts open the homepage without from_uid; other users' posts pass
                // their id.
                if (dynamicAdapter.getData().get(position).getUser_id() != LoginSession.getLoginData().getUserId()) {
                    detailIntent.putExtra("from_uid", dynamicAdapter.getData().get(position).getUser_id());
                }
                ArmsUtils.startActivity(detailIntent);
                break;
            case R.id.guanzhu_btn:
                TextView tvGuanzhuBtn = (TextView) view;
                // The button text stops a second follow. The button is switched to the followed
                // look at once, before the server answers.
                if (!tvGuanzhuBtn.getText().equals("已关注")) {
                    currentUserId = String.valueOf(dynamicAdapter.getData().get(position).getUser_id());
                    followUser(dynamicAdapter.getData().get(position).getUser_id(), 0);

                    tvGuanzhuBtn.setBackgroundResource(R.drawable.bg67);
                    tvGuanzhuBtn.setText("已关注");
                    tvGuanzhuBtn.setTextColor(Color.parseColor("#BFBCC5"));
                }
                break;
            case R.id.zhuanfa:
                // Saved for shareDynamic, which runs only once the share callback reports success.
                currentPosition = position;
                UMWeb zhuanfa = new UMWeb("http://download.example/app");
                zhuanfa.setTitle(getResources().getString(R.string.app_name) + "语音");
                zhuanfa.setDescription("快来加入" + getResources().getString(R.string.app_name) + "语音直播啦！");
                new ShareAction(getActivity()).withMedia(zhuanfa)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();
                break;
        }
    }

    private void openHeatTopic(View view) {
        Intent intent = new Intent(getActivity(), HeatTopicActivity.class);
        intent.putExtra("tag", "0");
        startActivity(intent);
    }

    private void loadTopicList() {
        RxUtils.loading(commonModel.get_topic_list(1, 1, ""), this)
                .subscribe(new ErrorHandleSubscriber<ToppicBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToppicBean data) {
                        Log.d("热门话题", new Gson().toJson(data));
                        // Replaces the whole topic grid, so every refresh or load-more reloads the
                        // same topic set instead of adding to it.
                        topicAdapter.replaceData(data.getData());
                    }
                });
    }

    private void bindTopicItemClick() {
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * The id argument is the page number. A page holds 20 dynamics, so the request skips the 20
     * of each earlier page.
     */
    private void loadDynamicList(int id) {
        // The offset is (page - 1) * 20; for example, page 3 requests from offset 40 with a count
        // of 20.
        RxUtils.loading(commonModel.get_dynamic_list(
                (id - 1) * 20 + "", "1", "20"), this)
                .subscribe(new ErrorHandleSubscriber<SquareDynamicBean>(mErrorHandler) {
                    @Override
                    public void onNext(SquareDynamicBean data) {
                        Log.d("广场动态", new Gson().toJson(data));
                        // Page 1 means this call came from the first load, a refresh or a reload
                        // after an action, so it replaces the list and ends the refresh indicator.
                        // Any other page is appended and ends load-more.
                        if (id == 1) {
                            refreshLayout.finishRefresh();
                            dynamicAdapter.setNewData(data.getData().getList());
                        } else {
                            refreshLayout.finishLoadMore();
                            dynamicAdapter.addData(data.getData().getList());
                            LogUtils.debugInfo("====页码2", id + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are finished because the failed request may have come
                        // from either refresh or load-more.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolls back only if no newer page was requested since. For example, if
                        // page 3 fails while pageIndex is 3, it becomes 2, and the next load-more
                        // asks for page 3 again.
                        if (id > 1 && pageIndex == id) {
                            pageIndex = id - 1;
                        }
                        LogUtils.debugInfo("====错误错误", e.getMessage());
                    }
                });
    }

    //删除动态
    private void deleteDynamic(int id) {
        // On success the feed reloads from page 1, which discards any pages loaded beyond it.
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), id + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean data) {
                        Log.d("热门话题", data + "");
                        loadDynamicList(1);
                        loadTopicList();
                        ToastUtil.showToast(getActivity(), data.getMessage());
                    }
                });

    }

    /**
     * type is 0 from the follow button and the GZ action, and 1 after the user confirms the
     * dialog.
     */
    private void followUser(int id, int type) {
        RxUtils.loading(commonModel.newfollow(id, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rebinds every row from the adapter data instead of keeping the text the
                        // follow button set locally.
                        dynamicAdapter.notifyDataSetChanged();
                        // The dialog is shown only when the error message equals this exact text,
                        // and the dialog displays that same message.
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            showCancelBlackDialog(t.getMessage(), id);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        showToastMessage("关注成功");
                        // The rows of the followed user keep the followed state on a redraw.
                        dynamicAdapter.markFollowed(id);
                        // After a successful follow, the user id is also removed through
                        // DeleteFromBlackManager.
                        DeleteFromBlackManager blackManager = DeleteFromBlackManager.getInstance(mContext);
                        blackManager.deleteFromBlack(id + "");
                    }
                });
    }

    //实现上下拉刷新
    private void setRefreshListeners() {
        // Both directions go through the same page logic: pull-down resets to page 1 and pull-up
        // advances one page.
        refreshLayout.setOnRefreshListener(layout -> {
            onRefreshDynamic(layout);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMoreDynamic(layout);
        });
    }

    //实现点击事件
    private void setAdapterListeners() {
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            openDynamicDetail(adapter, view, position);
        });

        // The third lambda argument is the data position, even though it is named id.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, id) -> {
            handleItemChildClick(adapter, view, id);
        });
    }

    /**
     * On success the feed reloads from page 1, so the user's posts can drop out of the list.
     */
    private void pullBlack(int id) {
        RxUtils.loading(commonModel.pull_black(String.valueOf(id)), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        Log.d("热门话题", data + "");
                        loadDynamicList(1);
                        loadTopicList();
                        ToastUtil.showToast(getActivity(), data.getMessage());
                    }
                });
    }

    private void reportDynamic(int id) {
        // Only the fifth field and the "3" are filled; the passed id goes in the fifth field.
        SendReportEntity entity = new SendReportEntity("", "", "", "", String.valueOf(id), "3", "");
        RxUtils.loading(commonModel.send_report(entity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        Log.d("热门话题", data + "");
                        loadDynamicList(1);
                        loadTopicList();
                        ToastUtil.showToast(getActivity(), data.getMessage());

                    }
                });
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comm, container, false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loginData = LoginSession.getLoginData();
        // The adapter must exist before the action listener, header and listeners below are
        // attached to it.
        dynamicAdapter = new SquareDynamicAdapter3(getActivity(),getParentFragmentManager(),2);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        myList1.setLayoutManager(manager);
        myList1.setAdapter(dynamicAdapter);

        dynamicAdapter.setActionListener(new SquareDynamicAdapter3.OnDynamicActionListener() {
            @Override
            public void onDynamicAction(String type, int uid, int id) {
                if (type.equals("DEL")) {
                    deleteDynamic(id);
                } else if (type.equals("JB")) {
                    reportDynamic(uid);
                } else if (type.equals("PB")) {
                    pullBlack(uid);
                } else if (type.equals("GZ")) {
                    followUser(uid, 0);
                }
            }
        });

        View headerView = ArmsUtils.inflate(mContext, R.layout.dynamic_head_item);
        ViewGroup hotTopicContainer = headerView.findViewById(R.id.ll1); 
        topicRecycler = headerView.findViewById(R.id.myGrid);
        ImageView ivHeatTopic = headerView.findViewById(R.id.more_topic);

        hotTopicContainer.setOnClickListener(view -> {
            openHeatTopic(view);
        });

        topicAdapter = new TopicAdapter2(R.layout.comm_grid_item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Spacing of 20 between the two grid columns, with edge spacing enabled.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 20, true);

        topicRecycler.setLayoutManager(gridLayoutManager);
        topicRecycler.addItemDecoration(itemDecoration);
        topicRecycler.setAdapter(topicAdapter);

        // Added before any data arrives, so every row is shifted by one from the start; the +1
        // used in the notify calls depends on this.
        dynamicAdapter.addHeaderView(headerView);
        topicRecycler.setVisibility(View.VISIBLE);

        bindTopicItemClick();

        // The first page and the topics load in parallel; each request updates only its own
        // adapter.
        loadDynamicList(1);
        loadTopicList();

        setAdapterListeners();
        setRefreshListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    /**
     * Only a successful share records the share on the server; error and cancel only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();
            shareDynamic();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        myList1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true when the list is not at the top. The check runs
                // only when the scroll state changes, not on every scrolled frame.
                if (recyclerView.canScrollVertically(-1)) {
                    btnZhiDing.setVisibility(View.VISIBLE);
                } else {
                    btnZhiDing.setVisibility(View.GONE);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        btnZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myList1.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    //接收消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String msg_event = event.getTag();
        // For this tag the message must be "postId,commentCount"; for example, "15,7" sets a talk
        // count of 7 on the post with id 15. Any other number of parts is ignored.
        if ("pinglunchenggong".equals(msg_event)) {
            //接收消息处理
            String msg = event.getMsg();
            LogUtils.debugInfo("====接收", msg);
            String[] data = msg.split(",");
            if (data.length != 2) {
                return;
            }
            if (dynamicAdapter != null && dynamicAdapter.getData() != null) {
                List<SquareDynamicBean.DataBean.ListBean> ss = dynamicAdapter.getData();
                for (int i = 0; i < ss.size(); i++) {
                    // Stops at the first post whose id matches. A count that is not a number makes
                    // parseInt throw.
                    if (data[0].equals(String.valueOf(ss.get(i).getId()))) {
                        ss.get(i).setTalk_num(Integer.parseInt(data[1]));
                        dynamicAdapter.notifyDataSetChanged();
                        return;
                    }
                }

            }
        }else if ("fabucheng".equals(msg_event)){
            // A new post reloads the topics and resets the feed to page 1.
            loadTopicList();
            loadDynamicList(1);
        }
    }

}
