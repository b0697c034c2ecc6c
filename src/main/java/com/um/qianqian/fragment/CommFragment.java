/*
 * Shows a feed of dynamics in a RecyclerView whose header holds a two-column grid of topics, with
 * all server calls going through the injected CommonModel. initData reads the "type" and "userId"
 * arguments, wires the back-to-top button and then calls initViews, which builds both adapters,
 * registers the click and refresh listeners and starts the first loads. Paging runs through the
 * shared page field: refresh sets it to 1, load-more raises it, and a failed load lowers it again.
 * Item actions such as like, follow, share, delete, block and report send a request through
 * RxUtils.loading and update the adapter or reload the first page in onNext. receiveMsg applies
 * FirstEvent notices for new comments and new posts to the same list.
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
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.dynamic.HeatTopicActivity;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.SquareDynamicAdapter3;
import com.um.qianqian.adapter.TopicAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GuangChangBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MyDynamicBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.GridSpacingItemDecoration;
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

/**
 * The type argument chooses the mode: TYPE_SQUARE loads the public feed and fills the topic grid,
 * while TYPE_USER loads one user's dynamics and never requests topics.
 */
public class CommFragment extends BaseEnterRoomFragment implements ImmersionOwner {

    private RecyclerView topicGrid;
    private TopicAdapter2 topicAdapter;
    /**
     * Data index of the dynamic whose share button was tapped last. shareDynamic reads it only
     * when the share sheet reports success, so a second share tap before then changes which item
     * is counted.
     */
    private int position;


    /**
     * User id sent by followUser. It is set before each follow request and kept afterwards, so the
     * blacklist dialog's retry follows the same user.
     */
    private int targetUserId;

    private SquareDynamicAdapter3 dynamicAdapter;
    @BindView(R.id.myList1)
    RecyclerView myList1;

    private Intent detailsIntent;

    @Inject
    CommonModel commonModel;
    String followUserId;

    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;

    private LoginData loginData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;

    /**
     * One-based page of the feed; loadDynamics turns it into an offset of (page - 1) * 20.
     */
    private int page = 1;
//type 1:广场推荐数据,2：对方id

    private String type = "1";
    /**
     * Used only in the user mode, where loadDynamics parses it as an int. It stays null when the
     * bundle has no "userId" key, as with newInstance.
     */
    private String userId = "";

    @Override
    public void onLazyAfterView() {
        // The adapter only exists after initViews, so a lazy callback that arrives earlier does
        // nothing.
        if (dynamicAdapter != null) {
            dynamicAdapter.onLazyAfterView();
        }
    }

    /**
     * These equal the literal "1" and "2" that the type checks below compare against.
     */
    public static final String TYPE_SQUARE = "1";
    public static final String TYPE_USER = "2";


    /**
     * The bundle holds only the "id" key, so initData falls back to type "1" and the square feed.
     */
    public static CommFragment newInstance() {
        CommFragment fragment = new CommFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "NewestDynamicFragment");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_comm, container, false);
        return content;
    }

    /**
     * Callback for the share sheet opened by the zhuanfa button. Only onResult reports the share
     * to the server through shareDynamic; the error and cancel paths just show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();

            shareDynamic();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * followStatus goes straight to newfollow: item taps pass 0 and the blacklist dialog's confirm
     * passes 1. On error the whole list is rebound from the adapter's data after the guanzhu_btn
     * case had already changed the button text by hand.
     */
    private void followUser(int followStatus) {


        RxUtils.loading(commonModel.newfollow(targetUserId, followStatus), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dynamicAdapter.notifyDataSetChanged();
                        // Only this exact server message opens the dialog; any other error goes
                        // through the error handler alone.
                        if ("对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？".equals(e.getMessage())) {
                            showCancelBlackDialog(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {

                        showToastMessage("关注成功");
                        // The rows of the followed user keep the followed state on a redraw.
                        dynamicAdapter.markFollowed(targetUserId);
                        // A successful follow also removes the user from the local black list,
                        // using the id as a string.
                        DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(targetUserId + "");
                    }
                });
    }

    /**
     * Confirming the dialog repeats the follow with status 1 for the targetUserId that is still
     * set from the failed attempt.
     */
    private void showCancelBlackDialog(String message) {
        CancelBlackDialogManager manager = new CancelBlackDialogManager();
        manager.createCancelBlackDialog(mContext, message);
        manager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                followUser(1);
            }
        });
    }

    /**
     * Records a share with action "add" for the logged-in user and the dynamic at the saved
     * position. The row is refreshed at position + 1 because the topic header sits at adapter row
     * 0, so data index 2 is adapter row 3; the "share" payload is handed to the adapter's partial
     * bind.
     */
    private void shareDynamic() {

        RxUtils.loading(commonModel.fenxiang(String.valueOf(LoginSession.getLoginData().getUserId()), String.valueOf(dynamicAdapter.getData().get(position).getId()), "add"), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        // Only code 1 counts as success; any other code shows nothing and leaves
                        // the row as it was.
                        if (commentBean.getCode() == 1) {
                            showToastMessage(commentBean.getMessage());
                            LogUtils.debugInfo("====成功没有", position + "");
                            dynamicAdapter.notifyItemChanged(position + 1, "share");
                        }
                    }
                });

    }

    /**
     * Sends cancel_follow for userid and only shows a toast on success; the list is not touched,
     * and position plays no part.
     */
    private void cancelFollow(String userid, int position) {

        RxUtils.loading(commonModel.cancel_follow(userid), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {

                        showToastMessage("取消成功");
                    }
                });
    }


    /**
     * Needs the bound views and the type field, so it runs at the end of initData; loadDynamics
     * and loadTopics both branch on type.
     */
    protected void initViews() {
        loginData = LoginSession.getLoginData();
        dynamicAdapter = new SquareDynamicAdapter3(getActivity(), getParentFragmentManager(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myList1.setLayoutManager(linearLayoutManager);
        myList1.setAdapter(dynamicAdapter);

        // position means different things per action: JB, PB and GZ pass it on as an id (report
        // target, user to block, user to follow), while DEL sends secondPosition as the dynamic
        // id.
        dynamicAdapter.setActionListener(new SquareDynamicAdapter3.OnDynamicActionListener() {
            @Override
            public void onDynamicAction(String action, int position, int secondPosition) {
                if (action.equals("DEL")) {
                    deleteCommunity(secondPosition);
                } else if (action.equals("JB")) {
                    BuryingPointUtils.buryingPoint("C009");
                    sendReport(position);
                } else if (action.equals("PB")) {
                    pullBlack(position);
                } else if (action.equals("GZ")) {
                    BuryingPointUtils.buryingPoint("C007");
                    targetUserId = position;
                    followUser(0);
                }
            }
        });

        // The header view becomes adapter row 0 of the dynamic list. That is why refreshes of a
        // single item add one to its data index.
        View headView = ArmsUtils.inflate(mContext, R.layout.dynamic_head_item);
        ViewGroup group1 = headView.findViewById(R.id.ll1);
        topicGrid = headView.findViewById(R.id.myGrid);
        ImageView moreTopic = headView.findViewById(R.id.more_topic);
        group1.setOnClickListener(v -> openHeatTopic(v));
        topicAdapter = new TopicAdapter2(R.layout.comm_grid_item);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // The span count of 2 matches the two-column GridLayoutManager above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 20, true);
        topicGrid.setLayoutManager(manager);
        topicGrid.addItemDecoration(gridSpacingItemDecoration);
        topicGrid.setAdapter(topicAdapter);

        dynamicAdapter.addHeaderView(headView);
        topicGrid.setVisibility(View.VISIBLE);

        setTopicItemListener();
        // Page 1 here matches the field's starting value, so the first load-more asks for page 2.
        loadDynamics(1);
        loadTopics();
        setDynamicListeners();
        setRefreshListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both keys are optional: a missing "type" falls back to the square feed, and a missing
        // "userId" leaves null.
        type = getArguments().getString("type", "1");
        userId = getArguments().getString("userId");
        Log.d("获取推荐动态", "initData:type----- " + type);


        myList1.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 列表向下滚动且不在顶部的情况 显示回到顶部按钮
                boolean canScroll = recyclerView.canScrollVertically(-1);
                // The back-to-top button is shown or hidden only in the square mode; in the user
                // mode it keeps its current visibility.
                if (type.equals("1")) {
                    if (canScroll) {
                        btnZhiDing.setVisibility(View.VISIBLE);
                    } else {
                        btnZhiDing.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        btnZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the topic header, so this scrolls back to the very top of the
                // list.
                myList1.smoothScrollToPosition(0);
            }
        });
        // Runs last so that type and userId are already set when initViews starts the first loads.
        initViews();
    }


    private void openHeatTopic(View view) {
        Intent intent = new Intent(getActivity(), HeatTopicActivity.class);
        intent.putExtra("tag", "0");
        startActivity(intent);
    }

    /**
     * Setting page to 1 makes the square feed replace its list instead of appending. The passed
     * RefreshLayout is not used; loadDynamics finishes the bound refreshLayout field.
     */
    private void refreshDynamics(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadDynamics(page);
        loadTopics();
    }

    private void loadMoreDynamics(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page counter advances before the request is sent. A failed load steps it back,
        // so the next load-more asks for the same page again.
        page++;
        LogUtils.debugInfo("====页码1", page + "");
        loadDynamics(page);
        // The topic grid is requested again with the same arguments on each page and replaced as a
        // whole.
        loadTopics();
    }

    /**
     * The listener hands over the data index, so getData().get(position) reads the tapped dynamic
     * without a header offset.
     */
    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        BuryingPointUtils.buryingPoint("C008");
        detailsIntent = new Intent(getContext(), DynamicDetailsActivity.class);
        detailsIntent.putExtra("id", dynamicAdapter.getData().get(position).getId());
        startActivity(detailsIntent);
    }

    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int position) {
        SquareDynamicBean.DataBean.ListBean listBean;
        Intent intent;
        switch (view.getId()) {
            case R.id.dianzan:
                BuryingPointUtils.buryingPoint("C005");
                listBean = (dynamicAdapter.getData()).get(position);
                int id = listBean.getId();
                // is_praise 1 means already liked, so the tap sends "del", and any other value
                // sends "add". Both calls pass position + 1 for the header row and likeStatus 1
                // for the plain like payloads.
                if (listBean.getIs_praise() == 1) {
                    cancelPraise(loginData.getUserId() + "", id + "", "1", "del", position + 1, 1);
                } else {
                    praiseDynamic(loginData.getUserId() + "", id + "", "1", "add", position + 1, 1);
                }
                break;
            case R.id.zhuanfa:
                // Saved because the share result arrives later in shareListener, which has no
                // access to the click position.
                CommFragment.this.position = position;

                // The shared page is a fixed web link, with a title and a description built from
                // the app name.
                UMWeb web = new UMWeb("http://app.example/download");
                web.setTitle(getResources().getString(R.string.app_name) + "语音");
                web.setDescription("快来加入" + getResources().getString(R.string.app_name) + "语音直播啦！");
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();

                break;
            case R.id.pinglun:
                BuryingPointUtils.buryingPoint("C006");
                intent = new Intent(getContext(), DynamicDetailsActivity.class);
                Log.d("广场去话题详情", "setonClick:id-----> " + dynamicAdapter.getData().get(position).getId());
                intent.putExtra("id", dynamicAdapter.getData().get(position).getId());
                startActivity(intent);
                break;
            case R.id.guanzhu_btn:
                BuryingPointUtils.buryingPoint("C007");
                TextView textView = (TextView) view;
                // The button's own text tells whether the user is already followed. The button
                // switches to the followed look before the request returns.
                if (!textView.getText().equals("已关注")) {
                    followUserId = dynamicAdapter.getData().get(position).getUser_id() + "";
                    targetUserId = dynamicAdapter.getData().get(position).getUser_id();
                    followUser(0);
                    textView.setBackgroundResource(R.drawable.bg67);
                    textView.setText("已关注");
                    textView.setTextColor(Color.parseColor("#BFBCC5"));
                }
                break;
            case R.id.dy_head_image:
                intent = new Intent(getContext(), PersonalHomepageActivity.class);
                // The own user id is not passed, so tapping one's own avatar opens the homepage
                // without from_uid.
                if (dynamicAdapter.getData().get(position).getUser_id() != LoginSession.getLoginData().getUserId()) {
                    intent.putExtra("from_uid", dynamicAdapter.getData().get(position).getUser_id());
                }
                ArmsUtils.startActivity(intent);
                break;
            case R.id.dy_lookmore_tv:
                intent = new Intent(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("id", dynamicAdapter.getData().get(position).getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * likeStatus picks the payload: 1 gives "like", 2 gives "likeSC", and any other value sends
     * the request but refreshes nothing. position must already include the header row.
     */
    private void praiseDynamic(String userId, String dynamicId, String type, String action, int position, int likeStatus) {
        RxUtils.loading(commonModel.dynamic_praise(userId, dynamicId, type, action), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (likeStatus == 1) {
                            dynamicAdapter.notifyItemChanged(position, "like");
                        } else if (likeStatus == 2) {
                            dynamicAdapter.notifyItemChanged(position, "likeSC");
                        }
                    }
                });
    }

    /**
     * Same request as praiseDynamic, differing only in the action the caller passes ("del") and in
     * the "unlike" and "unlikeSC" payloads.
     */
    private void cancelPraise(String userId, String dynamicId, String type, String action, int position, int likeStatus) {
        RxUtils.loading(commonModel.dynamic_praise(userId, dynamicId, type, action), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (likeStatus == 1) {
                            dynamicAdapter.notifyItemChanged(position, "unlike");
                        } else if (likeStatus == 2) {
                            dynamicAdapter.notifyItemChanged(position, "unlikeSC");
                        }
                    }
                });
    }

    /**
     * The page parameter hides the field, so the failure paths reach the field through
     * CommFragment.this. A failed page above 1 moves the field back one step, so a failed page 4
     * leaves it at 3; a failed page 1 leaves it as it is.
     */
    private void loadDynamics(int page) {
        Log.d("获取推荐动态", "onNext: ---type--" + type + ";userId---" + userId);
        // The user mode asks for that user's dynamics by page number instead of by offset.
        if (type.equals("2")) {
            Log.d("获取推荐动态", "onNext: ---type--" + type);
            RxUtils.loading(commonModel.getUserDynamics(Integer.parseInt(userId), page), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                CommFragment.this.page = page - 1;
                            }
                            String msg = throwable.getMessage();
                            LogUtils.debugInfo("====错误错误", msg);

                        }

                        @Override
                        public void onNext(BaseBean data) {
                            // With no data the indicators are finished right away and nothing is
                            // parsed.
                            if (data.getData() == null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            // The decrypted payload is wrapped as {"code":1,"data":...} so that
                            // JsonUtil can parse it into MyDynamicBean.
                            String data3 = "{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}";
                            MyDynamicBean bean = JsonUtil.parseJSON(data3, MyDynamicBean.class);
                            List<GuangChangBean.DataBean.DataBean1> d = new ArrayList<>();
                            // Each MyDynamicBean entry is copied field by field into a
                            // GuangChangBean item.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                MyDynamicBean.DataBean dataBean = bean.getData().get(i);
                                GuangChangBean.DataBean.DataBean1 dataBean1 = new GuangChangBean.DataBean.DataBean1();
                                dataBean1.setId(dataBean.getId());
                                dataBean1.setAddtime(dataBean.getAddtime());
                                dataBean1.setCity(dataBean.getCity());
                                dataBean1.setContent(dataBean.getContent());
                                dataBean1.setImage(dataBean.getImage());
                                dataBean1.setImages(dataBean.getImages());
                                dataBean1.setIs_follow(dataBean.getIs_follow());
                                dataBean1.setIs_praise(dataBean.getIs_praise());
                                dataBean1.setPraise(dataBean.getPraise());
                                dataBean1.setPraise_num(dataBean.getPraise_num());
                                dataBean1.setRemind_user(dataBean.getRemind_user());
                                dataBean1.setTalk_num(dataBean.getTalk_num());
                                dataBean1.setTopics_id(dataBean.getTopics_id());
                                dataBean1.setUser(dataBean.getUser());
                                dataBean1.setUser_id(dataBean.getUser_id());
                                dataBean1.setVideo(dataBean.getVideo());

                                d.add(dataBean1);
                            }


                            // The page parameter decides which indicator to finish: page 1 ends a
                            // refresh and later pages end a load-more.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                LogUtils.debugInfo("====页码2", page + "");
                            }


                        }
                    });
        } else {
            // Asks for 20 items from offset (page - 1) * 20, so page 1 sends "0" and page 3 sends
            // "40".
            RxUtils.loading(commonModel.get_dynamic_list((page - 1) * 20 + "", "1", "20"), this)
                    .subscribe(new ErrorHandleSubscriber<SquareDynamicBean>(mErrorHandler) {
                        @Override
                        public void onNext(SquareDynamicBean squareDynamicBean) {
                            Gson gson = new Gson();
                            String s = gson.toJson(squareDynamicBean);
                            Log.d("广场动态", s);

                            // Page 1 replaces the adapter's data with setNewData and later pages
                            // append with addData.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                dynamicAdapter.setNewData(squareDynamicBean.getData().getList());
                            } else {
                                refreshLayout.finishLoadMore();
                                dynamicAdapter.addData(squareDynamicBean.getData().getList());
                                LogUtils.debugInfo("====页码2", page + "");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) {
                                CommFragment.this.page = page - 1;
                            }
                            String msg = throwable.getMessage();
                            LogUtils.debugInfo("====错误错误", msg);
                        }
                    });
        }
    }

    /**
     * status is sent as the id of the dynamic to delete, together with the token from
     * LoginSession.getToken2().
     */
    private void deleteCommunity(int status) {
//自己删除动态
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), status + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean o) {
                        Log.d("热门话题", o + "");
                        // After a delete, block or report, the first page is reloaded so the
                        // affected item leaves the list. This also resets the list and the page
                        // field to one page.
                        page = 1;
                        loadDynamics(1);
                        loadTopics();
                        ToastUtil.showToast(getActivity(), o.getMessage());
                    }
                });
    }

    /**
     * status is sent as the id to block; on success the first page is reloaded the same way as
     * after a delete.
     */
    private void pullBlack(int status) {
        RxUtils.loading(commonModel.pull_black(String.valueOf(status)), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        Log.d("热门话题", o + "");
                        page = 1;
                        loadDynamics(1);
                        loadTopics();
                        ToastUtil.showToast(getActivity(), o.getMessage());
                    }
                });
    }

    private void sendReport(int status) {
        // Only the fifth argument carries the reported id; all other slots are fixed values whose
        // meaning is set by SendReportEntity.
        SendReportEntity entity = new SendReportEntity("", "", "", "", String.valueOf(status), "3", "");
        RxUtils.loading(commonModel.send_report(entity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        Log.d("热门话题", o + "");
                        page = 1;
                        loadDynamics(1);
                        loadTopics();
                        ToastUtil.showToast(getActivity(), o.getMessage());
                    }
                });


    }

    /**
     * The lambda parameter hides the field of the same name; the handlers ignore it and use the
     * field.
     */
    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshDynamics(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreDynamics(refreshLayout));
    }

    /**
     * Opens the topic page with the topic's num as "tags" and its title as "tagsName"; position
     * indexes the topic adapter's own data.
     */
    private void setTopicItemListener() {
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TopicTrendsActivity.class);
                ToppicBean.DataBean o = topicAdapter.getData().get(position);
                intent.putExtra("tags", o.getNum());
                intent.putExtra("tagsName", o.getTitle());
                startActivity(intent);
            }
        });
    }

    private void setDynamicListeners() {

        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> onDynamicItemClick(adapter, view, position));

        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> onDynamicChildClick(adapter, view, position));
    }

    /**
     * In the user mode no request is made, so the header grid there stays empty. replaceData swaps
     * the whole grid, so the repeated calls from refresh and load-more do not stack topics.
     */
    private void loadTopics() {
        if (type.equals("2")) {
            return;
        }
        String tag = "";
        RxUtils.loading(commonModel.get_topic_list(1, 1, tag), this)
                .subscribe(new ErrorHandleSubscriber<ToppicBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToppicBean o) {
                        Gson gson = new Gson();
                        String s = gson.toJson(o);
                        Log.d("热门话题", s);
                        topicAdapter.replaceData(o.getData());
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Runs on the main thread. A "pinglunchenggong" message has the form "dynamicId,count": "57,3"
     * sets talk_num to 3 on the dynamic with id 57. Messages without exactly two parts are
     * ignored, and only the first matching item changes. "fabucheng" reloads the topics and the
     * first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent firstEvent) {
        String elTag = firstEvent.getTag();

        if ("pinglunchenggong".equals(elTag)) {
            //评论成功的时候
            String msg = firstEvent.getMsg();
            LogUtils.debugInfo("====接收", msg);
            String[] split = msg.split(",");
            if (split.length != 2) {
                return;
            }
            if (dynamicAdapter != null && dynamicAdapter.getData() != null) {
                List<SquareDynamicBean.DataBean.ListBean> data = dynamicAdapter.getData();
                int a = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (split[0].equals(String.valueOf(data.get(i).getId()))) {
                        data.get(i).setTalk_num(Integer.parseInt(split[1]));
                        a++;
                        break;
                    }
                }
                // The list is redrawn only when some item matched the id.
                if (a > 0) {
                    dynamicAdapter.notifyDataSetChanged();
                }
            }
        } else if ("fabucheng".equals(elTag)) {
            //发布成功的时候
            loadTopics();
            page = 1;
            loadDynamics(1);
        }
    }


    /**
     * Returns false, and initImmersionBar below does nothing.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * commonModel stays null until this injection runs, and every request in this class goes
     * through it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }


}
