/*
 * Shows a vertical list of dynamics in a pull-to-refresh layout and handles what users do on each
 * row. initData reads "type" and "userId" from the fragment arguments and wires the back-to-top
 * button. It then calls setupRecyclerView, which builds the adapter, issues the first load and
 * attaches the item and refresh listeners. loadDynamics fetches a page, decrypts it and either
 * replaces or appends the adapter data, depending on the isRefreshing and isLoadingMore flags.
 * Like, share, follow, delete, blacklist and report each send a CommonModel request and update
 * adapter rows in their onNext callbacks, while EventBus messages update comment counts or trigger
 * a reload.
 */
package com.um.qianqian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.DynamicFeedAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MineDynamicBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseEnterRoomFragment implements ImmersionOwner {
    private LoginData loginData;
    private RecyclerView listView;
    private DynamicFeedAdapter adapter;
    private Intent intent;
    @Inject
    CommonModel commonModel;
    String followUserIdText;
    /**
     * Target of followUser. The GZ menu action or the follow button sets it before each call, and
     * onNext reads it again to mark that user's rows and to remove the user from the blacklist.
     */
    private int followUserId;

    /**
     * Stored when the share button is tapped and read back by shareDynamic once the share callback
     * reports success.
     */
    private int selectedPosition;    //选中的动态项索引（分享功能使用）

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 数据类型
    public static final String TYPE_RECOMMEND = "1";
    public static final String TYPE_USER = "2";
    /**
     * Only a default; initData overwrites it with the "type" argument.
     */
    private String type = TYPE_RECOMMEND;
    private String userId = "";

    private static final String LOG_TAG = "获取推荐动态";
    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;
    @BindView(R.id.myList1)
    RecyclerView myList1;

    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;
    /**
     * The server's offset of the last dynamic shown: reset to 0 by pull-to-refresh, then replaced
     * by the server's offset after each non-empty page. Load-more asks for the one after it.
     */
    private int pageOffset = 0;
    /**
     * The two flags are set by onPullRefresh and onPullLoadMore and cleared on every callback path
     * of loadDynamics. They decide whether a page replaces the list or is appended to it. When
     * both are false, as on the first load, the page also replaces the list.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    // 分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();
            shareDynamic();//分享接口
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comm, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // These arguments replace the defaults above; userId is parsed as an int in loadDynamics
        // when type is TYPE_USER.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");

        Log.d(LOG_TAG, "initData:type----- " + type);
        myList1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true while the list can still scroll toward its
                // start, so the button shows once the user has scrolled down and hides again at
                // the top.
                boolean isTop = recyclerView.canScrollVertically(-1);
                // Only the recommend type toggles the button; for other types it keeps the
                // visibility the layout gave it.
                if (type.equals("1")) {
                    if (isTop) {
                        btnZhiDing.setVisibility(View.VISIBLE);
                    } else {
                        btnZhiDing.setVisibility(View.GONE);
                    }
                }
            }
        });
        btnZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myList1.smoothScrollToPosition(0);
            }
        });
        // Must come after type and userId are read, because setupRecyclerView issues the first
        // load.
        setupRecyclerView();
    }
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    protected void setupRecyclerView() {
        // Kept for the like and unlike requests, which send this user's id.
        loginData = LoginSession.getLoginData();

        // 创建一个新的 DynamicFeedAdapter 实例
        adapter = new DynamicFeedAdapter(getActivity(), getParentFragmentManager(), 2);

        // 设置 RecyclerView 的布局管理器为 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myList1.setLayoutManager(layoutManager);

        // 设置 RecyclerView 的适配器为之前创建的 adapter
        myList1.setAdapter(adapter);

        // 空数据视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_view, null);
        TextView noData = view.findViewById(R.id.no_data_text);
        noData.setText("未发布过动态");
        // The adapter shows this view whenever its data is empty, for example after a refresh
        // returns no rows.
        adapter.setEmptyView(view);


        // 使用自定义的监听器接口,监听
        adapter.setOnMoreActionListener(new DynamicFeedAdapter.OnMoreActionListener() {
            @Override
            public void onAction(String action, int userId, int dataId, int position) {
                // DEL deletes the dynamic and JB reports the user. PB blacklists the user; GZ
                // records C007 and follows the user.
                if (action.equals("DEL")) {
                    deleteDynamic(dataId, position);//删除功能此接口
                } else if (action.equals("JB")) {
                    BuryingPointUtils.buryingPoint("C009");
                    reportDynamic(userId);
                } else if (action.equals("PB")) {
                    blacklistUser(userId, position);
                } else if (action.equals("GZ")) {
                    BuryingPointUtils.buryingPoint("C007");
                    followUserId = userId;
                    followUser(0);
                }
            }
        });


        // The first load runs with offset 0 and both flags false, so its page goes through the
        // plain replace branch of loadDynamics.
        loadDynamics(pageOffset);// 调用 loadDynamics 方法来加载动态,首次加载


        // 绑定 adapter 的监听器(item,item子控件)
        bindAdapterListeners();

        // 绑定刷新监听器(下拉刷新,上拉加载更多)
        bindRefreshListeners();


    }


    // 绑定刷新监听器(下拉刷新,上拉加载更多)
    private void bindRefreshListeners() {
        // The lambda parameters shadow the field; the handlers ignore them and use the bound
        // refreshLayout field.
        refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
    }

    // 绑定 adapter 的监听器(item,item子控件)
    private void bindAdapterListeners() {
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }


    // 当 ChildItemView 被点击时调用此的方法

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.dianzan:
                BuryingPointUtils.buryingPoint("C005");
                // is_praise is not changed here; only the payload that likeDynamic or
                // unlikeDynamic passes reaches the row after the request succeeds.
                MineDynamicBean.DataBean.ListBean item1 = this.adapter.getData().get(position);
                int dynamicId = item1.getId();
                if (item1.getIs_praise() == 1) {
                    // 已点赞,则调用 unlikeDynamic 方法来取消点赞
                    unlikeDynamic("" + loginData.getUserId(), "" + dynamicId, "1", "del", position, 1);
                } else {
                    // 未点赞,则调用 likeDynamic 方法来点赞
                    likeDynamic("" + loginData.getUserId(), "" + dynamicId, "1", "add", position, 1);
                }
                break;
            case R.id.zhuanfa:
                // Remembered so that shareDynamic can find the row after the share sheet returns.
                selectedPosition = position;

                UMWeb web = new UMWeb("http://share.example/app");
                web.setTitle(getResources().getString(R.string.app_name) + "语音");//标题
                web.setDescription("快来加入" + getResources().getString(R.string.app_name) + "语音直播啦！");//描述

                // Only a successful share reaches shareDynamic, through shareListener.onResult.
                new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();//自定义分享界面
                break;
            case R.id.dy_lookmore_tv:

                openDetailActivity(position);
                break;

            case R.id.guanzhu_btn:
                BuryingPointUtils.buryingPoint("C007");
                TextView guanZhuBtn = (TextView) view;
                // The button's text doubles as its state. It is switched to the followed look at
                // once, before the request returns; if the request fails, followUser redraws every
                // row from its bean data.
                if (!guanZhuBtn.getText().equals("已关注")) {
                    // 尚未关注,则调用 followUser 方法来关注用户
                    followUserIdText = String.valueOf(this.adapter.getData().get(position).getUser_id());
                    followUserId = this.adapter.getData().get(position).getUser_id();
                    followUser(0);
                    guanZhuBtn.setBackgroundResource(R.drawable.bg67);
                    guanZhuBtn.setText("已关注");
                    guanZhuBtn.setTextColor(Color.parseColor("#BFBCC5"));
                }
                break;
            case R.id.pinglun:
                BuryingPointUtils.buryingPoint("C006");
                Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                Log.d("广场去话题详情", "setonClick:id-----> " + this.adapter.getData().get(position).getId());
                intent.putExtra("id", this.adapter.getData().get(position).getId());
                startActivity(intent);
                break;
            case R.id.dy_head_image:
                // 打开个人主页页面
                Intent intent1 = new Intent(getContext(), PersonalHomepageActivity.class);
                // from_uid is added only for another user's dynamic; for the user's own dynamic
                // the activity gets no from_uid.
                if (this.adapter.getData().get(position).getUser_id() != LoginSession.getLoginData().getUserId()) {//不是自己的动态时传递对方id
                    intent1.putExtra("from_uid", this.adapter.getData().get(position).getUser_id());
                }
                ArmsUtils.startActivity(intent1);
                break;
            default:
                break;
        }
    }

    // 当 ContentItem 被点击时打开详情页面
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BuryingPointUtils.buryingPoint("C008");
        intent = new Intent(getContext(), DynamicDetailsActivity.class);
        // Only the dynamic's id is passed here, while openDetailActivity also passes city and
        // avatar.
        intent.putExtra("id", this.adapter.getData().get(position).getId());
        startActivity(intent);
    }

    // 下拉刷新时调用
    private void onPullRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The offset goes back to 0 and isRefreshing is set, so the returned page replaces the
        // list.
        pageOffset = 0;
        isRefreshing = true; // 设置刷新标志为 true
        loadDynamics(pageOffset);
    }

    // 上拉加载更多时调用
    private void onPullLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Load-more asks for the one after the last offset returned by the server.
        isLoadingMore = true; // 设置加载更多标志为 true
        // 调用加载更多的方法
        loadDynamics(pageOffset + 1);

    }

    /**
     * Requests one page of a user's dynamics starting at offset, with the RxUtils loading wrapper.
     * The finish calls on each path stop whichever indicator is running.
     */
    private void loadDynamics(int offset) {
        // 获取动态数据
        Log.d(LOG_TAG, "onNext: ---type--" + type + ";userId---" + userId);
        // Only TYPE_USER issues a request; for any other type this method only ends the refresh
        // or load-more, and the list keeps its current data.
        if (type.equals(TYPE_USER)) {
            Log.d(LOG_TAG, "onNext: ---type--" + type);
            // Integer.parseInt throws for an empty or non-numeric userId before any request is
            // sent.
            RxUtils.loading(commonModel.getMineUserDynamics(Integer.parseInt(userId), offset), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                // Clears both flags and stops both indicators so that the next pull starts from a
                // clean state.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isRefreshing = false;
                    isLoadingMore = false;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    LogUtils.debugInfo("====错误错误", e.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // A null payload ends the indicators without touching the list.
                    if (baseBean.getData() == null) {
                        isRefreshing = false;
                        isLoadingMore = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    String json = AESHelper.decryptString(baseBean.getData().toString());
                    // The decrypted text is wrapped with code 1 so that it parses into the same
                    // MineDynamicBean shape the checks below expect.
                    String joinJson = "{\"code\":1,\"data\":" + json + "}";

                    MineDynamicBean mineDynamicBean = JsonUtil.parseJSON(joinJson, MineDynamicBean.class);
                    if (mineDynamicBean.getCode() == 1) {
                        //数据不为空
                        if (mineDynamicBean.getData() != null && mineDynamicBean.getData().getList() != null && mineDynamicBean.getData().getList().size() > 0) {
                            // For example, if the server returns offset 40, the next load-more
                            // requests 41, while a pull-to-refresh goes back to 0.
                            pageOffset = mineDynamicBean.getData().getOffset(); // 更新最后一条数据的索引
                            // 更新 UI上的数据
                            if (isRefreshing) {
                                refreshLayout.finishRefresh();
                                adapter.setNewData(mineDynamicBean.getData().getList());
                                isRefreshing = false; // 如果是刷新操作，重置刷新标志为 false
                            } else if (isLoadingMore) {
                                refreshLayout.finishLoadMore();
                                adapter.addData(mineDynamicBean.getData().getList()); // 添加新数据
                                isLoadingMore = false; // 如果是加载更多操作，重置加载更多标志为 false
                            } else {
                                // Reached on the first load and on the reloads from "fabucheng" or
                                // a report, where neither flag is set; the page replaces the list.
                                adapter.setNewData(mineDynamicBean.getData().getList());
                            }

                        } else {
                            // An empty page during a refresh clears the list so the empty view
                            // shows. On a load-more or a first load the current rows stay.
                            if (isRefreshing) {
                                adapter.setNewData(new ArrayList<>());
                            }
                            isRefreshing = false;
                            isLoadingMore = false;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        isRefreshing = false;
                        isLoadingMore = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            });
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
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
     * The null check covers calls made before setupRecyclerView has created the adapter.
     */
    @Override
    public void onLazyAfterView() {
        DynamicFeedAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.onInvisible();
        }
    }

    /**
     * Runs on the main thread because it changes adapter data and redraws rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();
        // 判断是否接受的数据
        if ("pinglunchenggong".equals(tag)) {
            String s = event.getMsg();
            LogUtils.debugInfo("====接收", s);
            // Expects "dynamicId,count"; for example, "57,3" sets the comment count of the row
            // with id 57 to 3. Any other number of parts is ignored, and only the first matching
            // row is updated. A non-numeric count makes parseInt throw.
            String[] split = s.split(",");
            if (split.length != 2) {
                return;
            }

            if (adapter != null && adapter.getData() != null) {
                List<MineDynamicBean.DataBean.ListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (split[0].equals(String.valueOf(data.get(i).getId()))) {
                        data.get(i).setTalk_num(Integer.parseInt(split[1]));
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

        } else if ("fabucheng".equals(tag)) {
            // Reloads with offset 0. Unless a refresh or load-more is pending, the page replaces
            // the list.
            loadDynamics(0);
        }
    }

    /**
     * 点赞
     */
    private void likeDynamic(String uid, String dynamicId, String ranking, String method, int postion, int flag) {
        // Like and unlike both call dynamic_praise and differ only in method, "add" or "del". With
        // flag 1 the row gets the "like" payload and with flag 2 "likeSC"; this class only passes
        // 1.
        RxUtils.loading(commonModel.dynamic_praise(uid, dynamicId, ranking, method), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (flag == 1) {    //点赞
                            adapter.notifyItemChanged(postion, "like");
                        } else if (flag == 2) {
                            adapter.notifyItemChanged(postion, "likeSC");
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void unlikeDynamic(String uid, String dynamicId, String ranking, String method, int postion, int flag) {
        // Same request as likeDynamic with method "del"; flag 1 sends the "unlike" payload and
        // flag 2 sends "unlikeSC".
        RxUtils.loading(commonModel.dynamic_praise(uid, dynamicId, ranking, method), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        //请求成功
                        if (flag == 1) {    //取消点赞
                            adapter.notifyItemChanged(postion, "unlike");
                        } else if (flag == 2) {
                            adapter.notifyItemChanged(postion, "unlikeSC");
                        }

                    }
                });
    }

    /**
     * 分享动态
     */
    private void shareDynamic() {

        // Posts the share with method "add" for the row saved in selectedPosition. If the response
        // code is 1, it shows the server message and updates that row with the "share" payload.
        int userId = LoginSession.getLoginData().getUserId();
        int id = (this.adapter.getData().get(selectedPosition).getId());
        String method = "add";
        RxUtils.loading(commonModel.fenxiang(String.valueOf(userId), String.valueOf(id), method), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        if (commentBean.getCode() == 1) {
                            showToastMessage(commentBean.getMessage());
                            LogUtils.debugInfo("====成功没有", "" + selectedPosition);
                            adapter.notifyItemChanged(selectedPosition, "share");
                        }

                    }


                });


    }

    private void followUser(int flag) {//关注接口
        // Flag 0 comes from the follow actions, and flag 1 comes from confirming the cancel-black
        // dialog. On error, every row is redrawn from its bean, and the dialog opens only when the
        // error message equals the exact text below.
        RxUtils.loading(commonModel.newfollow(followUserId, flag), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        adapter.notifyDataSetChanged();
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            showCancelBlackDialog(t.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        showToastMessage("关注成功");
                        // The rows of the followed user keep the followed state on a redraw.
                        for (MineDynamicBean.DataBean.ListBean item : adapter.getData()) {
                            // Matching by user id updates every row by that user, not just the one
                            // that was tapped.
                            if (item.getUser_id() == followUserId) {
                                item.setIs_follow(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // After a successful follow, the user id is also passed, as a string, to
                        // DeleteFromBlackManager's deleteFromBlack.
                        DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(followUserId+"");

                    }

                });
    }
    /**
     * Shows the server's message in a dialog; confirming it resends the follow with flag 1.
     */
    private void showCancelBlackDialog(String tips) {
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(mContext, tips);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                followUser(1);
            }
        });
    }

    //进入动态详情页面
    private void openDetailActivity(int position) {
        // Passes id, city and avatar URL; a null city or avatar becomes "", so both extras are
        // always strings.
        intent = new Intent(getContext(), DynamicDetailsActivity.class);
        //动态id
        intent.putExtra("id", (this.adapter.getData().get(position).getId()));
        //定位
        if (this.adapter.getData().get(position).getCity() != null) {
            intent.putExtra("city", (this.adapter.getData().get(position).getCity()));
        } else {
            intent.putExtra("city", "");
        }
        //头像
        if (this.adapter.getData().get(position).getUser().getHeadimgurl() != null) {
            intent.putExtra("headFrame", (this.adapter.getData().get(position).getUser().getHeadimgurl()));
        } else {
            intent.putExtra("headFrame", "");
        }

        startActivity(intent);

    }
    //取消关注接口
    private void cancelFollow(String followUid, int position) {
        RxUtils.loading(commonModel.cancel_follow(followUid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                showToastMessage("取消成功");
            }
        });
    }

    //删除动态
    private void deleteDynamic(int dataId, int position) {
        // On success, removes the row at the position captured when the menu action fired and
        // shows the server message.
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), String.valueOf(dataId)), this).subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
            @Override
            public void onNext(CommonMsgBean stringCommonMsgBean) {
                Log.d("删除动态", "" + stringCommonMsgBean);
                adapter.remove(position);
                ToastUtil.showToast(getActivity(), stringCommonMsgBean.getMessage());
            }
        });
    }

    //拉黑
    private void blacklistUser(int dataId, int position) {
        // The "PB" action passes the user id into dataId. On success, only the row at position is
        // removed, even if other rows are by the same user.
        RxUtils.loading(commonModel.pull_black(String.valueOf(dataId)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean baseBean) {

                Log.d("热门话题", "" + baseBean);
                adapter.remove(position);
                adapter.notifyItemChanged(position);
                ToastUtil.showToast(getActivity(), baseBean.getMessage());
            }
        });
    }

    //举报动态
    private void reportDynamic(int dataId) {
        // The id goes in as the fifth constructor value, with "3" as the sixth. After success,
        // loadDynamics(0) runs; with no flag set it replaces the list with the first page, but
        // only for TYPE_USER.
        SendReportEntity sendReportEntity = new SendReportEntity("", "", "", "", String.valueOf(dataId), "3", "");
        RxUtils.loading(commonModel.send_report(sendReportEntity), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean baseBean) {

                Log.d("热门话题", "" + baseBean);
                loadDynamics(0);
                ToastUtil.showToast(getActivity(), baseBean.getMessage());
            }
        });
    }
}
