package com.um.qianqian.activity.room;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.o000Oo0;
import com.google.gson.JsonObject;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.adapter.room.BlacklistAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LaheiJinyanBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageEvent;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.SendGemResult;
import com.um.qianqian.bean.StateMessage;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.UploadUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Abstract base for the room screens. roomId, mMicrophone, medalImg and mTRTCCloud are static, so
 * every instance reads and writes the same room state.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    public static String roomId = "";
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    public RoomMessageAdapter roomMessageAdapter;
    TextView tvBlackTips;
    RecyclerView recyclerView;
    RelativeLayout rlMessageCount;
    TextView tvMessageCount;
    @Inject
    CommonModel commonModel;
    SVGAImageView svgImage;
    ImageView imgShangmai;
    CircularImage imgTing;
    SmartRefreshLayout refreshLayout;
    View viewclone;
    public EditText et_room_name;
    public EditText et_room_introduce, et_room_welcome;
    private String guardEnterRoomEffect;
    private String medalName;
    private String medalLevel;
    public static String medalImg;
    private String headString;
    private String tvjvms;
    public static TRTCCloud mTRTCCloud;
    //消息是否发送成功
    private boolean isSend = false;
    //是否滑到底部了
    private boolean isSlide = true;
    //房间id
    public String uidRoomId = "";
    //房间类型
    public String roomType = "";
    public String userType = "";
    //是否有勋章
    public String hasMedal = "0";
    //当前用户是否上麦了
    public boolean isOnSeat = false;
    //是否是自由麦
    private boolean mIsFreeMic = false;
    private String userTypeStr = "";
    String headFrameSlogans = "";
    String micFrameSlogans = "";
    private String upvideopath = "";
    String lablerecyc1 = "";
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    BlacklistAdapter roomlaheiadpter;
    DimmedPopupWindow roomDialogjinyan;
    public List<Integer> listKong;
    /**
     * Handles the mic button. A selected button means the user is on the mic, so a tap takes them
     * off. If there is no seat list or it is empty, nothing happens.
     */
    public void shangmai() {
        //已选中时点击按钮是下麦
        if (imgShangmai.isSelected()) {
            clearSvga();
            editXiamai("");
            return;
        }
        //没上麦是要上麦
        if (mMicrophone == null) {
            return;
        }

        if (mMicrophone != null && mMicrophone.size() <= 0) {
            return;
        }
        //是否有直接上麦权限
        boolean mMic = false;
        // In room type 16 only the captain may take a seat directly. In all other rooms the ace,
        // admin and host roles may.
        if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
            if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                mMic = true;
            }
        } else {
            if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                mMic = true;
            }
        }
        //如果是自由麦的情况，
        if (mIsFreeMic){
            // On a free mic, a non-empty listKong takes a seat with 100 in the seat slot.
            // Otherwise the user joins the queue.
            if (listKong != null && listKong.size() > 0) {
                editShangmai("", -1, userType, 100);
            }else {
                mePaiMai();
            }
        }else {
            //非自由麦的情况下有权限的用户点击排麦按钮是可以直接上麦的
            if (listKong != null && listKong.size() > 0 && mMic) {
                for (int i = 0; i < mMicrophone.size(); i++) {
                    if (mMicrophone.get(i).isMicEnabled() && mMicrophone.get(i).getUserId() == 0) {
                        Log.d("上麦位置", i + "");
                        editShangmai(LoginSession.getLoginData().getUserId() + "", -1, userType, i);
                        return;
                    }
                }
            }
            // A user without direct permission always queues. If already seated, they are taken
            // off first.
            if (!mMic) {
                if (isOnSeat) {
                    editXiamai(""); //已在麦上点击是下麦的
                }
                mePaiMai();
            }
        }
    }
    //关闭房间
    public void stopRoom(String roomId){
        // newCloseRoom runs only when the server returns code 1. Any other code just shows the
        // server's message.
        RxUtils.loading(commonModel.quit_room(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1){
                    newCloseRoom(roomId);
                }else {
                    toast(baseBean.getMessage());
                }
            }
        });
    }

    //默认是没有关闭的
    public void stopTing(boolean voice) {
        if (voice){ //没关闭的情况
            if (!imgTing.isSelected()) {//打开
                if (mTRTCCloud != null) {
                    mTRTCCloud.muteAllRemoteAudio(false);
                }
            }
            imgTing.setSelected(false);

        }else { //关闭
            imgTing.setSelected(true);
            if (mTRTCCloud != null) {
                mTRTCCloud.muteAllRemoteAudio(true);
            }
        }
    }
    /**
     * Of all the listener callbacks, only the unread-count change does any work.
     */
    void subscribeTXIM() {
        //腾讯云通信订阅消息
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                //当前会话列表收到新会话的回调
                super.onNewConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                //当前会话列表有会话更新的回调
                super.onConversationChanged(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                //会话未读总数变更通知，超过99显示99
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // The badge is hidden at 0 and capped at "99", so 150 unread shows "99".
                // Exceptions are swallowed so that view errors stay inside this IM callback.
                int total = (int) totalUnreadCount;
                try {
                    if (total > 0) {
                        rlMessageCount.setVisibility(View.VISIBLE);
                        tvMessageCount.setText("" + total);
                        if (total > 99) {
                            tvMessageCount.setText("99");
                        }
                    } else {
                        rlMessageCount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

    }
    //秒数转为"x小时x分钟x秒"
    public String timeConversion(int d) {
        int hours;
        int min;
        int seconds;
        hours = 0;
        min = 0;
        seconds = 0;
        int remainder = d % 3600;
        if (d >= 3600) {
            hours = d / 3600;
            if (remainder != 0) {
                if (remainder >= 60) {
                    min = remainder / 60;
                    seconds = remainder % 60;
                    if (seconds == 0) {
                        seconds = 0;
                    }
                } else {
                    seconds = remainder;
                }
            }
        } else {
            min = d / 60;
            seconds = d % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        return hours + "小时" + min + "分钟" + seconds + "秒";
    }

    //拉黑禁言
    public void upjinyan(String usid, int hour, String name, String time) {
        // hour is sent as a string. onNext does not check the response code before closing the
        // dialog and announcing the ban.
        RxUtils.loading(commonModel.roomisblack(hour+"", usid, uidRoomId), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean o) {
                thinkingData("owner_banned");
                roomDialogjinyan.dismiss();
                MessageBean ban = new MessageBean();
                ban.setNickName(name);
                ban.setUser_id(usid + "");
                ban.setNick_color("#C74150");
                ban.setMessageType("2");//禁言
                // "永久" selects the permanent wording. Any other time text is appended as given.
                if (time.equals("永久")) {
                    ban.setMessage("被永久禁言");
                } else {
                    ban.setMessage("被禁言" + time);
                }
                // The ban is shown locally first, then broadcast to the group as type 2 so other
                // members see it.
                RoomHelper.refreshAdapter(ban, isSlide, recyclerView, roomMessageAdapter);
                String channelMessage = JSON.toJSONString(ban); //禁言
                sendChannelMessage(2, channelMessage);
            }
        });
    }
    public void uploadHeadImage(String images) {
        // Type 0 is an image upload. No loading dialog is shown on start, but a failure still
        // dismisses one.
        UploadUtil.upload(getLifecycle(), 0, images, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                // After the upload, the room info is submitted with whatever the name, intro and
                // welcome fields hold at that moment.
                headString = imagesUrl;
                editRoomInfo(headString, et_room_name.getText().toString(), et_room_introduce.getText().toString(), et_room_welcome.getText().toString());
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    /**
     * Image URLs accumulate comma-separated in lablerecyc1, e.g. "a" then "a,b". The report is
     * sent only when isFinish is true, so the caller must flag the last image.
     */
    public void uploadImage(String images, String jvbaoid, boolean isFinish) {
        UploadUtil.upload(getLifecycle(), 0, images, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                disDialogLoding();
                if (lablerecyc1.equals("")) {
                    lablerecyc1 = imagesUrl;
                } else {
                    lablerecyc1 = lablerecyc1 + "," + imagesUrl;
                }
                if (isFinish) {
                    // The report carries tvjvms and whatever upvideopath holds at this point.
                    sendReport(jvbaoid, tvjvms, lablerecyc1, upvideopath);
                }
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    public void uploadVideo(String video) {
        // Type 2 is a video upload. upvideopath is cleared on start, so a failed upload leaves it
        // empty rather than holding an older URL.
        UploadUtil.upload(getLifecycle(), 2, video, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                upvideopath = "";
                showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                disDialogLoding();
                upvideopath = imagesUrl;
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    /**
     * content is sent as UTF-8 bytes to the group roomId. type fills the SDK call's third
     * argument, not the payload. isSend records only the latest outcome.
     */
    public void sendChannelMessage(int type, String content) {
        try {
            //发送方
            byte[] bMessage = content.getBytes("UTF-8");
            V2TIMManager.getInstance().sendGroupCustomMessage(bMessage, roomId, type, new V2TIMSendCallback<V2TIMMessage>() { //发送消息给群
                @Override
                public void onError(final int i, final String s) {
                    isSend = false;
                    Log.d("收到群组消息", "收到群组消息：i=" + i + "content:" + s);
                    if (i == 10015 || i == 10010) { //错误码 10015 10010 群不存在
                        toast("房间已解散");
                    }
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    //消息发送成功
                    Log.d("收到群组消息", "消息发送成功" + "id+" + v2TIMMessage.getMsgID() + " msg:");
                    isSend = true;
                }

                @Override
                public void onProgress(int i) {
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //拉黑列表
    private void postlaheiinto(int type, int page) {
        RxUtils.loading(commonModel.roomblacklist(type+"", uidRoomId, page+""), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On a request error, the empty view is shown and both refresh indicators are
                // stopped.
                viewclone.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(BaseBean o) {
                if (o.getData() == null) {
                    return;
                }
                // The decrypted data is wrapped in {"code":1,"data":...} so that it parses with
                // LaheiJinyanBean.
                String datesss = "{\"code\":1,\"data\":" + AESHelper.decryptString(o.getData().toString()) + "}";
                LaheiJinyanBean laheiJinyanBean = JsonUtil.parseJSON(datesss, LaheiJinyanBean.class);
                if (page == 1) {
                    laheis.clear();
                }
                laheis.addAll(laheiJinyanBean.getData());
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty view with a hint. An empty later page
                    // just leaves the list unchanged.
                    if (laheis.size() == 0) {
                        viewclone.setVisibility(View.VISIBLE);
                        tvBlackTips.setText("还未添加过拉黑");
                    } else {
                        viewclone.setVisibility(View.GONE);
                       roomlaheiadpter.setNewData(laheis);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    roomlaheiadpter.setNewData(laheis);
                }
                roomlaheiadpter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 送宝石后把消息按接收人拆分显示，并播放礼物动画
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        // Reacts only to SEND_GEMSTONE events. The payload must be an Object[] with a MessageBean
        // at index 0 and a SendGemResult at index 1.
        if (event.getStateMessage().getState() == StateMessage.SEND_GEMSTONE.getState()) {
            Object[] obj = (Object[]) event.getObject();
            MessageBean messageBean = (MessageBean) obj[0];
            SendGemResult gemResult = (SendGemResult) obj[1];
            for (SendGemResult.DataBean dataBean : gemResult.getData()) {
                if (dataBean.getIs_first() == 1) {
                    JsonObject rmessage = new JsonObject();
                    LoginData loginData = LoginSession.getLoginData();
                    rmessage.addProperty("nickName", loginData.getNickname());
                    rmessage.addProperty("user_id", loginData.getUserId());
                    rmessage.addProperty("messageType", "2");
                    rmessage.addProperty("headimgurl", loginData.getHeadimgurl());

                    rmessage.toString();
                }
            }

            // The "send_gift" event is posted for every gem send, before the message is split.
            FirstEvent firstEvent = new FirstEvent("send_gift", "send_gift");
            EventBus.getDefault().post(firstEvent);
            //如果集合中只有一个人
            List<MessageBean.Data> userInfo = messageBean.userInfo;
            // A single recipient is added to the adapter as received. Several recipients are each
            // given their own copy of the message.
            if (userInfo.size() == 1) //如果是单发宝箱
            {
                LogUtils.debugInfo("====单个人:" + userInfo.get(0).nickname);
                roomMessageAdapter.getData().add(messageBean);
            } else {
                LoginData loginData = LoginSession.getLoginData();
                String nickname = loginData.getNickname();
                String user_id = String.valueOf(loginData.getUserId());
                for (MessageBean.Data data : userInfo) {
                    // Each copy is built from the current user's login data and medal fields, not
                    // from the incoming message, and is marked as message type "4".
                    MessageBean messageBean1 = new MessageBean();
                    messageBean1.setUser_id(user_id);
                    messageBean1.setNickName(nickname);
                    messageBean1.show_img = messageBean.show_img;
                    messageBean1.show_gif_img = messageBean.show_gif_img;
                    messageBean1.type = messageBean.type;
                    messageBean1.giftNum = messageBean.giftNum;
                    messageBean1.setMedalName(medalName);
                    messageBean1.setMedalLevel(medalLevel);
                    messageBean1.setHeadFrameSlogans(headFrameSlogans);
                    messageBean1.setMicFrameSlogans(micFrameSlogans);
                    messageBean1.setMedalImg(medalImg);
                    messageBean1.setHasMedal(hasMedal);
                    messageBean1.setGuardEnterRoomEffect(guardEnterRoomEffect);
                    messageBean1.setUser_type(userTypeStr);
                    messageBean1.e_name = messageBean.e_name;
                    messageBean1.setMessageType("4");
                    messageBean1.setCloseGift(o000Oo0.OooO().OooOOO0("pag1"));
                    List<MessageBean.Data> userInfo1 = new ArrayList<>();
                    userInfo1.add(data);
                    messageBean1.userInfo = userInfo1;
                    roomMessageAdapter.getData().add(messageBean1);
                }
                roomMessageAdapter.notifyDataSetChanged();
                // The list follows new messages only while isSlide is true, so a user reading
                // older messages is not pulled down.
                if (isSlide) {
                    recyclerView.scrollToPosition(roomMessageAdapter.getData().size());
                }
            }

            new SVGAParser(this);
            // The gift animation plays once per send, whatever the number of recipients.
            showServerMicSVG(messageBean.show_gif_img, svgImage, "gift");
        }

    }
}
