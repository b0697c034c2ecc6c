package com.um.qianqian.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.MessageSearchActivity;
import com.um.qianqian.activity.message.SystemMessageActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.message.MessageConversationBean;
import com.um.qianqian.bean.message.MessageConversationEntity;
import com.um.qianqian.bean.message.MiniOfficeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.itemremoverecycleveiew.ItemRemoveRecyclerView;
import com.um.qianqian.view.itemremoverecycleveiew.OnItemClickListener;
import com.um.qianqian.view.itemremoverecycleveiew.RecycleViewTXRemoveAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseEnterRoomFragment implements OnItemClickListener {
    @BindView(R.id.rv_item_conversation)
    ItemRemoveRecyclerView rvItemConversation;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private RecycleViewTXRemoveAdapter conversationAdapter;
    CopyOnWriteArrayList<V2TIMConversation> conversations;
    CopyOnWriteArrayList<MessageConversationBean.DataBean> messageUsers;
    int pageIndex = 0, pageSize = 50;
    private String excludeUserId;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    // 活动公告
    @BindView(R.id.ll_activity_notice)
    LinearLayout llActivityNotice;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    // 系统公告
    @BindView(R.id.ll_sys_notice)
    LinearLayout llSysNotice;
    @BindView(R.id.tv_title_notice)
    TextView tvTitleNotice;
    @BindView(R.id.tv_userid_notice)
    TextView tvUseridNotice;
    @BindView(R.id.textNum_notic)
    TextView textNumNotic;
    @BindView(R.id.llRight_notic)
    LinearLayout llRightNotic;
    @BindView(R.id.textTime_notic)
    TextView textTimeNotic;
    @BindView(R.id.ci_head)
    ImageView ciHead;
    @BindView(R.id.ci_activity_head)
    ImageView ciActivityHead;
    @BindView(R.id.ci_head_notice)
    ImageView ciHeadNotice;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_mail_list)
    RelativeLayout rlMailList;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_item_message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        conversations = new CopyOnWriteArrayList<>();
        messageUsers = new CopyOnWriteArrayList<>();
        conversationAdapter = new RecycleViewTXRemoveAdapter(getContext(), conversations, messageUsers);
        int dp100 = UIUtil.dip2px(getContext(), 70.0);
        int height = UIUtil.dip2px(getContext(), 70.0);
        rvItemConversation.setWidth(dp100, height);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvItemConversation.setLayoutManager(layoutManager);
        rvItemConversation.setAdapter(conversationAdapter);
        rvItemConversation.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadConversations();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadConversations();
                smartRefreshLayout.finishLoadMore();
            }
        });
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                super.onConversationChanged(conversations);
                Log.d("自定义消息", "onConversationChanged:needSort----> false" );
                updateConversations(conversations,false);
            }
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                Log.d("自定义消息", "onNewConversation: needSort------->"+new Gson().toJson(conversationList));
                updateConversations(conversationList,true);
            }
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                unreadMessageCount = (int) totalUnreadCount;
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onCountChanged(unreadMessageCount+officialUnreadTotal);
                }
            }
        });
    }
    private int officialUnreadTotal = 0;
    private int unreadMessageCount = 0;

    private void bindOfficeData(MiniOfficeBean officeData) {
       officialUnreadTotal =0;
       officialUnreadTotal += officeData.getData().getSystem().getUnread();
       officialUnreadTotal +=officeData.getData().getActivity().getUnread();
       officialUnreadTotal +=officeData.getData().getOfficial().getUnread();
        if (getActivity() instanceof MainActivity) {
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMSendCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    ((MainActivity) getActivity()).onCountChanged((int) (aLong+officialUnreadTotal));
                }

                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }
        //最上面的官方公告
        Glide.with(mContext) .load(officeData.getData().getOfficial().getImg()) .placeholder(R.mipmap.default_home) .circleCrop() .into(ciHead);
        //第二栏的活动公告
        Glide.with(mContext) .load(officeData.getData().getActivity().getImg()) .placeholder(R.mipmap.default_home) .circleCrop() .into(ciActivityHead);
        //第三栏系统公告
        Glide.with(mContext) .load(officeData.getData().getSystem().getImg()) .placeholder(R.mipmap.default_home) .circleCrop() .into(ciHeadNotice);


        //第一栏公告
        tvTitle.setText(officeData.getData().getOfficial().getName());
        String title =TextUtils.isEmpty(officeData.getData().getOfficial().getTitle())?"暂无消息":officeData.getData().getOfficial().getTitle();
        tvUserid.setText(title);
        if(!TextUtils.isEmpty(officeData.getData().getOfficial().getCreated_at())){
            String time = TimeUtil.sendTime(officeData.getData().getOfficial().getCreated_at());
            Log.d("消息页面", "initHeaderData:官方公告time---> "+time);
            textTime.setText(time);
        }
        if (officeData.getData().getOfficial().getUnread()>0){
            rl1Count.setVisibility(View.VISIBLE);
            tv1Count.setText(""+officeData.getData().getOfficial().getUnread());
        }else {
            rl1Count.setVisibility(View.GONE);
        }

        llTop.setOnClickListener(v-> onOfficialNoticeClick(officeData,v));

        //活动公告
        tvActivityTitle.setText(officeData.getData().getActivity().getName());
        String actvityTitle =TextUtils.isEmpty(officeData.getData().getActivity().getTitle())?"暂无消息":officeData.getData().getActivity().getTitle();
        tvActivityContent.setText(actvityTitle);
        if(!TextUtils.isEmpty(officeData.getData().getActivity().getCreated_at())){
            String activityTime = TimeUtil.sendTime(officeData.getData().getActivity().getCreated_at());
            Log.d("消息页面", "initHeaderData:活动公告activityTime---> "+activityTime);
            tvActivityTime.setText(activityTime);
        }
        if (officeData.getData().getActivity().getUnread()>0){
            rl2Count.setVisibility(View.VISIBLE);
            tv2Count.setText(""+officeData.getData().getActivity().getUnread());
        }else {
            rl2Count.setVisibility(View.GONE);
        }
        llActivityNotice.setOnClickListener(v-> onActivityNoticeClick(officeData,v));

        //系统公告
        tvTitleNotice.setText(officeData.getData().getSystem().getName());
        String systemTitle =TextUtils.isEmpty(officeData.getData().getSystem().getTitle())?"暂无消息":officeData.getData().getSystem().getTitle();
        tvUseridNotice.setText(systemTitle);
        if(!TextUtils.isEmpty(officeData.getData().getSystem().getCreated_at())){
            String systemTime = TimeUtil.sendTime(officeData.getData().getSystem().getCreated_at());
            Log.d("消息页面", "initHeaderData:活动公告systemTime---> "+systemTime);
            textTimeNotic.setText(systemTime);
        }
        if (officeData.getData().getSystem().getUnread()>0){
            rl3Count.setVisibility(View.VISIBLE);
            tv3Count.setText(""+officeData.getData().getSystem().getUnread());
        }else {
            rl3Count.setVisibility(View.GONE);
        }
        llSysNotice.setOnClickListener(v-> onSystemNoticeClick(officeData,v));


    }

    @BindView(R.id.rl_1_count)
    RelativeLayout rl1Count;
    @BindView(R.id.tv_1_count)
    TextView tv1Count;
    @BindView(R.id.rl_2_count)
    RelativeLayout rl2Count;
    @BindView(R.id.tv_2_count)
    TextView tv2Count;
    @BindView(R.id.rl_3_count)
    RelativeLayout rl3Count;
    @BindView(R.id.tv_3_count)
    TextView tv3Count;

    private void updateMessageUsers(List<MessageConversationBean.DataBean> data) {
        messageUsers.clear();
        messageUsers.addAll(data);
        conversationAdapter.setMessageData(messageUsers);
    }

    private MessageConversationEntity conversationEntity;

    /**
     * 批量获取会话用户信息
     */
    private void fetchMessageUserInfo() {
        if (conversationEntity.getUserIdList().length > 0) {
            RxUtils.loading(commonModel.batchGetMsgUserInfo(conversationEntity), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.getData() == null) return;
                    String rawData = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                    MessageConversationBean messageBean = JsonUtil.parseJSON(rawData, MessageConversationBean.class);
                    if (messageBean.getCode() == 1) {
                        Log.d("getUserInRoomData", "会话: " + new Gson().toJson(messageBean));
                        if (messageBean.getData() != null) {
                            updateMessageUsers(messageBean.getData());
                        }
                    }

                }
            });
        }
    }

    /**
     * 跳转到房间界面
     */
    private void enterRoom(String roomId, String roomName, String password) {
        RxUtils.loading(commonModel.enter_room(roomId, ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null) return;
                String rawData = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                EnterRoom enterRoom = JsonUtil.parseJSON(rawData, EnterRoom.class);
                if (SPUtils.getInstance().contains("historyMsg")) {
                    SPUtils.getInstance().remove("historyMsg");
                }
                if (enterRoom == null || enterRoom.getData() == null
                        || enterRoom.getData().getRoomInfo() == null || TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomType()))
                    return;
                if (enterRoom.getData().getRoomInfo().getRoomType().equals("16")) {
                    ToastUtil.showToast(getContext(), "不能直接进入车队房间");

                } else {
                    resetAndEnterRoom(roomId, roomName, "", commonModel, 1, password);
                }
            }
        });
    }
    private void onOfficialNoticeClick(MiniOfficeBean officeData, View v) {
        reportNoticeClick("click_notice","notice_id","notice_content",officeData.getData().getOfficial().getTitle(),officeData.getData().getOfficial().getName());
        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
        intent.putExtra("type","2");
        intent.putExtra("name",officeData.getData().getOfficial().getName());
        getActivity().startActivity(intent);
    }

    private void onActivityNoticeClick(MiniOfficeBean officeData, View v) {
        reportNoticeClick("click_activity_info","activity_id","activity_content",officeData.getData().getActivity().getTitle(),officeData.getData().getActivity().getName());
        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
        intent.putExtra("type","3");
        intent.putExtra("name",officeData.getData().getActivity().getName());
        getActivity().startActivity(intent);
    }

    private void onSystemNoticeClick(MiniOfficeBean officeData, View v) {
        reportNoticeClick("click_system_info","system_id","system_content",officeData.getData().getSystem().getTitle(),officeData.getData().getSystem().getName());
        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
        intent.putExtra("type","1");
        intent.putExtra("name",officeData.getData().getSystem().getName());
        getActivity().startActivity(intent);
    }

    private void loadConversations() {
        RxUtils.loading(commonModel.mini_official(), this).subscribe(new ErrorHandleSubscriber<MiniOfficeBean>(mErrorHandler) {

            @Override
            public void onNext(MiniOfficeBean officeData) {
                bindOfficeData(officeData);
            }
        });

        V2TIMManager.getConversationManager().getConversationList(pageIndex, pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                updateConversations(v2TIMConversationResult.getConversationList(),false);
                if (!v2TIMConversationResult.isFinished()) {
                    V2TIMManager.getConversationManager().getConversationList(v2TIMConversationResult.getNextSeq(), pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
                        @Override
                        public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                            updateConversations(v2TIMConversationResult.getConversationList(),false);
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }
    private void reportNoticeClick(String thinkingName, String noticeIdTitle, String noticeTitle, String thinkingValue, String thinkingValueTitle) {
        ThinkingDataUtils.thinkingDataByNotice(thinkingName,noticeIdTitle,noticeTitle,thinkingValue,thinkingValueTitle);
    }
    /**
     * 根据时间来对会话进行重新排序
     */
    private void sortConversationsByTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Collections.sort(conversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                        if (!o1.isPinned() && !o2.isPinned() && o1.getLastMessage() != null && o2.getLastMessage() != null
                                && o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                            return -1;
                        } else {
                            return 1;
                        }

                }
            });
        }
    }
    private boolean skipFirstItemClick = true;

    private void updateConversations(List<V2TIMConversation> newConversations,boolean isNewConversation) {
        Log.d("自定义消息", "updateConversation:needSort----> false" );
        for (int i = 0; i < newConversations.size(); i++) {
            V2TIMConversation newConversationItem = newConversations.get(i);
            boolean isFind = false;
            for (int j = 0; j < conversations.size(); j++) {
                if (conversations.get(j).getConversationID().equals(newConversationItem.getConversationID())) {
                    conversations.set(j, newConversationItem);
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                conversations.add(newConversationItem);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Collections.sort(conversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    if (o1.isPinned()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
        }
        if (isNewConversation)sortConversationsByTime();
        if (!TextUtils.isEmpty(excludeUserId)) {
            for (V2TIMConversation v2TIMConversation : conversations) {
                if (v2TIMConversation.getUserID().equals(excludeUserId)) {
                    conversations.remove(v2TIMConversation);
                }
            }
        }
        String userIds [] = new String[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            userIds[i] = conversations.get(i).getUserID();
        }
        conversationEntity = new MessageConversationEntity();
        conversationEntity.setUserIdList(userIds);
        sortConversationsByTime();
        conversationAdapter.setData(conversations);
    }
    @Override
    public void onItemClick(View view, int position) {
        if (!MyUtil.isFastClick(1000L)) {
            return;
        }
        try {
            //第一次点击被跳过
            if (skipFirstItemClick) {
                skipFirstItemClick = false;
                return;
            }
            for (MessageConversationBean.DataBean messageUser : messageUsers) {
                if (("" + messageUser.getUserId()).equals(conversations.get(position).getUserID())) {
                    if (messageUser.getUserStatus() == 3) {
                        ToastUtil.showToast(getContext(), "当前用户已注销");
                        return;
                    }
                }
            }
            IntentUtils.toTXmessageAcvity(getActivity(), conversations.get(position).getUserID(), conversations.get(position).getShowName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除点击事件
     */
    @Override
    public void onDeleteClick(int position) {
        try{
            V2TIMManager.getConversationManager().deleteConversation(conversations.get(position).getConversationID(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    try {
                        if (conversations != null && conversations.size() > 0) {
                            conversationAdapter.removeItem(position);
                            conversationAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(int code, String desc) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 置顶点击事件
     */
    @Override
    public void onEditClick(int position) {
        if (!MyUtil.isFastClick(1000L)) {
            return;
        }
        V2TIMManager.getConversationManager().pinConversation(conversations.get(position).getConversationID(), !(conversations.get(position).isPinned()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireActivity() instanceof MainActivity) {
            if (MainActivity.currentFragmentIndex == 3) {
                LogUtils.debugInfo("触发MessageFragment onresume");
                loadConversations();
            }
        }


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
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 会话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent firstEvent) {
        String tag = firstEvent.getTag();
        String msg = firstEvent.getMsg();
        if ("125".equals(tag)) {
            Log.d("重新获取消息", "receiveMsg:---- ");
            excludeUserId = firstEvent.getRoomId();
            loadConversations();
        }
    }

    @OnClick({R.id.rl_mail_list, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mail_list:
                ArmsUtils.startActivity(MailListAndBlackActivity.class);
                break;
            case R.id.rl_search:
                ArmsUtils.startActivity(MessageSearchActivity.class);
                break;
        }
    }

    @Override
    public void onFinish(int user_id) {

    }

    @Override
    public void onInRoomClick(int pisinZu) {

    }
}
