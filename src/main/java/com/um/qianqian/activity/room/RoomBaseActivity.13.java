package com.um.qianqian.activity.room;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MuteUserAdapter;
import com.um.qianqian.adapter.RoomMessageAdapter;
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
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.UpVideoResult;
import com.um.qianqian.popup.InputPopup;
import com.um.qianqian.popup.GiftFlyPopup;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.popup.RoomAdminListPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base for the room screens. The static fields are shared by every room activity in the
 * process, so opening a new room overwrites what the previous one stored there.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * Seat list in seat order. setFlyAnimate maps list index to seat view: 0 to 7 go to img1
     * through imgLast, and 8 goes to img9. A recipient at index 9 or higher gets no fly animation.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    public static RoomBaseActivity mContext;
    /**
     * Used as the IM group id when leaving the room in quitIM.
     */
    public static String roomId = "";
    public static String medalImg;
    public RoomMessageAdapter roomMessageAdapter;
    RecyclerView recyclerView;
    @Inject
    CommonModel commonModel;
    LinearLayout rlEmoji;
    ViewPager viewPager;
    CircleIndicator indicator;
    RoundedImageView img1;
    RoundedImageView img2;
    RoundedImageView img3;
    RoundedImageView img4;
    RoundedImageView img5;
    RoundedImageView img6;
    RoundedImageView img7;
    RoundedImageView imgLast;
    RoundedImageView img9;
    CircularImage imgMessage;
    SmartRefreshLayout refreshLayout;
    public String uidRoomId = "";
    public String roomType = "";
    public String userType = "";
    public String hasMedal = "0";
    V2TIMSDKListener v2TIMSDKListener;
    TextView tvBlackTips;
    View viewclone;
    private boolean isSlide = true;//RecyclerView自动滑到最底部
    GiftFlyPopup mGiftFlyDialog;
    private boolean alljinyan = false;
    private String userTypeStr = "";
    private String type = "2";
    String nick_color = "", badge = "", headFrameSlogans = "", micFrameSlogans = "",
            Nickname = "", Headimgurl = "", HeadFrame = "", ChatBubble = "", NicknameWidget = "", bqpid = "";
    String lablerecyc1 = "";
    private int yemapage = 1;
    DimmedPopupWindow roomlaheiDialog, roomadminDialog1;
    RoomAdminListPopup roomSetWindow2;
    private String medalLevel;
    private String medalName;
    private String guardEnterRoomEffect;
    private String targetUserId;

    List<LaheiJinyanBean.DataBean> jinyan = new ArrayList<>();
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    MuteUserAdapter laheijinyanadapter;
    /**
     * Loads one page of the mute list. The roomId and yemapage parameters hide the fields of the
     * same name. The response data is an encrypted string that is decrypted and then parsed.
     */
    private void postjinyaninto(int roomId, int yemapage) {
        RxUtils.loading(commonModel.roomblacklist(String.valueOf(roomId), uidRoomId, String.valueOf(yemapage)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both indicators are stopped because the failed request may have come from either
                // a refresh or a load-more.
                viewclone.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null){
                    return;
                }
                String desPwd = AESHelper.decryptString(baseBean.getData().toString());
                // Wraps the decrypted payload so it parses as a LaheiJinyanBean. For example,
                // "[{...}]" becomes {"code":1,"data":[{...}]}.
                String jsonString = "{\"code\":1" + ",\"data\":" + desPwd + "}";
                LaheiJinyanBean everyNoticeBean = JsonUtil.parseJSON(jsonString, LaheiJinyanBean.class);
                // Page 1 is a refresh, so the list is cleared before appending. Later pages add to
                // what is already loaded.
                if (yemapage == 1) {
                    jinyan.clear();
                }
                jinyan.addAll(everyNoticeBean.getData());
                if (yemapage == 1) {
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty-state view and tip instead of the list.
                    if (jinyan.size() == 0) {
                        viewclone.setVisibility(View.VISIBLE);
                        tvBlackTips.setText("\u8fd8\u672a\u6dfb\u52a0\u8fc7\u7981\u8a00");
                    } else {
                        viewclone.setVisibility(View.GONE);
                        laheijinyanadapter.setNewData(jinyan);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    laheijinyanadapter.setNewData(jinyan);
                }
                laheijinyanadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Nothing is sent without a reason id. On success the dialog closes, a system line is added to
     * the local chat, and the same message is broadcast as channel message type 2 so other members
     * also see it.
     */
    private void postlaheiinto(String userid, String laheiids, String laheishi, String name) {
        Log.d("房间内拉黑", "postlaheiinto:usid--->" + userid+";laheiids---->"+laheiids+";laheishi---->"+laheishi+";name--->"+name);
        if (TextUtils.isEmpty(laheiids)) {
            ToastUtil.showToast(this, "请选择拉黑原因");
            return;
        }
        RxUtils.loading(commonModel.room_black_user(laheiids, laheishi, userid, uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                roomlaheiDialog.dismiss();
                EventBus.getDefault().post(new FirstEvent("指定发送", "201"));
                MessageBean messageBean = new MessageBean();
                messageBean.setNickName(name);
                messageBean.setUser_id(userid);
                messageBean.setNick_color("#FFFFFF");
                messageBean.setMessageType("2");
                messageBean.setMessage("被请离房间");
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
                sendChannelMessage(2, data);

            }
        });
    }
    /**
     * Listeners are removed before leaving the group, so no callbacks reach this activity
     * afterwards. The null checks cover listeners that were never registered. quitGroup is given
     * no callback, so its result is not observed.
     */
    private void quitIM() {
        if (mTIMSimpleMsgListener != null ){
            Log.d("腾讯IM", "quitIM---removeSimpleMsgListener 普通房间");
            V2TIMManager.getInstance().removeSimpleMsgListener(mTIMSimpleMsgListener);
        }
        if (mTIMGroupListener != null ){
            Log.d("腾讯IM", "quitIM---removeGroupListener 普通房间");
            V2TIMManager.getInstance().removeGroupListener(mTIMGroupListener);
        }
        if (v2TIMSDKListener != null ){
            V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
        }
        V2TIMManager.getInstance().quitGroup(roomId, null);
    }



    /**
     * Resets paging to the first page and empties both lists before reloading.
     */
    private void refreshBlackList() {
        yemapage = 1;
        jinyan.clear();
        postjinyaninto(2, yemapage);

        laheis.clear();
        postlaheiinto(1, yemapage);

    }
    /**
     * A new popup is built on every call. Grid item clicks are forwarded together with the target
     * user and index.
     */
    private void roomadminset2(OtherUser otherUser, int i) {
        roomSetWindow2 = new RoomAdminListPopup(this, R.layout.room_popup_admin2, roomType);
        roomSetWindow2.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        ImageView iv_close = roomSetWindow2.getPopupView().findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomSetWindow2.dismiss();
            }
        });
        roomSetWindow2.getGridView().setOnItemClickListener((parent, view, position, id) -> onRoomSetItemClick(otherUser, i, parent, view, position, id));
    }

    private int feiLeft;
    private int feiTop;
    /**
     * Request code for the video picker, used to tell its result apart from other results.
     */
    private static final int REQ_SELECT_VIDEO = 102;
    private void selecvideo() {
        Intent media = new Intent(Intent.ACTION_PICK);
        media.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        //相当于打开文件夹，里面是所有视频
        startActivityForResult(media, REQ_SELECT_VIDEO);
    }
    /**
     * Returns without doing anything if the user or the cp list is missing or empty. Each cp entry
     * produces its own type "12" message, shown locally and broadcast, so 3 entries give 3
     * messages. The effect plays only for entries with a non-empty cp_xssm.
     */
    private void sendCPAtVideo(UpVideoResult beanAll) {
        if (beanAll.getData() == null || beanAll.getData().getUser() == null || beanAll.getData().getCp() == null || beanAll.getData().getCp().size() <= 0) {
            return;
        }
        List<UpVideoResult.DataBean.CpBean> cp = beanAll.getData().getCp();
        UpVideoResult.DataBean.UserBean user = beanAll.getData().getUser();
        for (UpVideoResult.DataBean.CpBean cpBean : cp) {
            MessageBean messageBean = new MessageBean();
            messageBean.setNickName(user.getNickname());
            messageBean.setUser_id("" + user.getId());
            messageBean.nick_color = user.getNick_color();
            messageBean.headimgurl = user.getHeadimgurl();
            messageBean.toNickName = cpBean.getNickname();
            messageBean.toNick_color = cpBean.getNick_color();
            messageBean.toheadimgurl = cpBean.getHeadimgurl();
            messageBean.toUser_id = cpBean.getId();
            messageBean.cp_xssm = cpBean.getCp_xssm();
            messageBean.setMessageType("12");
            RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
            if (!TextUtils.isEmpty(cpBean.getCp_xssm())) {
                playCpTX(cpBean.getCp_xssm(), user.getNickname(), user.getHeadimgurl(), cpBean.getNickname(), cpBean.getHeadimgurl());
            }
            String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
            sendChannelMessage(12, data);

        }
    }
    /**
     * Only plays the VIP effect locally. No channel message is sent here.
     */
    private void sendEnterRoom() {
        playVIPTX();

    }
    /**
     * Sends a chat message of type "1" that carries the sender's decoration fields. It goes to the
     * channel first and is added to the local list 1000 ms later. The no-argument Handler posts to
     * the calling thread's looper, which is the main thread when this is called from the input
     * popup's click listener.
     */
    private void sendOrderOne(String msgtype, String msg) {
        LoginData loginData = LoginSession.getLoginData();
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageType("1");
        messageBean.setRoom_type(roomType);//房间类型
        messageBean.setMsgTyppe(msgtype);//消息类型
        messageBean.setUser_type(userTypeStr);
        messageBean.setCarId(NewRoomKaiHeiRoomActivity.carId);
        messageBean.setHeadFrameSlogans(headFrameSlogans);
        messageBean.setMicFrameSlogans(micFrameSlogans);
        messageBean.setMessage(msg);
        messageBean.setMedalImg(medalImg);
        messageBean.setMedalLevel(medalLevel);
        messageBean.setMedalName(medalName);
        messageBean.setHasMedal(hasMedal);
        messageBean.setGuardEnterRoomEffect(guardEnterRoomEffect);
        messageBean.setNick_color(nick_color);
        messageBean.setNickName(Nickname);
        messageBean.setBadge(badge);
        // Requires a logged-in session, because getLoginData() is dereferenced directly.
        messageBean.setUser_id(String.valueOf(loginData.getUserId()));
        messageBean.setHeadimgurl(Headimgurl);
        messageBean.setHeadFrame(HeadFrame);
        messageBean.setChatBubble(ChatBubble);
        messageBean.setNicknameWidget(NicknameWidget);
        String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
        sendChannelMessage(1, data);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
            }
        }, 1000);

    }
    /**
     * The type parameter hides the field. this.type is the field, which is initialised to "2", and
     * both values are passed to the entity. On success the chosen report label is cleared.
     */
    private void sendReport(String type, String content, String mediaurl, String reportData) {
        SendReportEntity sendReportBean=new SendReportEntity(content,mediaurl,type,uidRoomId,targetUserId,this.type,reportData);
        RxUtils.loading(commonModel.send_report(sendReportBean), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                roomadminDialog1.dismiss();
                toast("举报成功！");
                lablerecyc1 = "";
            }
        });
    }

    /**
     * Stores the current time under "chatTime" before the mute-status request. The input popup
     * opens only after that request succeeds. The type parameter hides the field, and the OK
     * handler below uses the parameter.
     */
    private void sendUserData(String str,String type) {
        long currentTimeMillis = System.currentTimeMillis();
        SPUtils.getInstance().put("chatTime", currentTimeMillis);
        RxUtils.loading(commonModel.not_speak_status(uidRoomId, String.valueOf(LoginSession.getLoginData().getUserId())), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The response can arrive after the room has closed, and a popup needs a live
                // window to attach to.
                if (mContext == null || mContext.isDestroyed()) {
                    return;
                }
                final InputPopup payWindow = new InputPopup(RoomBaseActivity.this, alljinyan, userType, NewRoomKaiHeiRoomActivity.zdyFlag);
                payWindow.setOutsideTouchable(true);
                payWindow.setFocusable(true);
                payWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                payWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                // When the whole room is muted, captain, visitor and guest roles see the muted
                // notice in place of their draft. Other roles keep their text.
                if (alljinyan) {
                    if (userType.equals(RoomType2.ROLE_CAPTAIN) || userType.equals(RoomType2.ROLE_VISITOR) || userType.equals(RoomType2.ROLE_GUEST)) {
                        payWindow.getMessageInput().setText("房主已禁言");
                    } else {
                        payWindow.getMessageInput().setText(str);
                    }
                } else {
                    payWindow.getMessageInput().setText(str);
                }

                // Restores full window opacity when the input popup closes.
                payWindow.setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                });
                payWindow.getEmojiButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payWindow.dismiss();//关闭弹窗
                        payWindow.getEmojiButton().setVisibility(View.GONE);
                        RoomHelper.loadEmoji(commonModel, bqpid, mErrorHandler, roomId, rlEmoji, viewPager, indicator, getSupportFragmentManager(), roomType);
                    }
                });

                payWindow.getGiftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payWindow.getGiftButton().setVisibility(View.GONE);
                        payWindow.getEmojiLayout().setVisibility(View.GONE);
                        payWindow.getEmojiButton().setVisibility(View.VISIBLE);
                        payWindow.getMessageInput().setFocusable(true);
                        payWindow.getMessageInput().setFocusableInTouchMode(true);
                        payWindow.getMessageInput().requestFocus();
                        // Showing the keyboard is deferred until after the focus request has been
                        // handled. A showSoftInput call made before the view has focus may be
                        // ignored.
                        payWindow.getMessageInput().postDelayed(
                                () -> {
                                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.showSoftInput(payWindow.getMessageInput(), InputMethodManager.SHOW_IMPLICIT);
                                    }
                                }
                                , 0);
                    }
                });
                payWindow.getOkButton().setOnClickListener((v) -> {
                    // Same role check as above. Blocked roles send nothing, and the popup stays
                    // open.
                    if (alljinyan && (userType.equals(RoomType2.ROLE_CAPTAIN) || userType.equals(RoomType2.ROLE_VISITOR) || userType.equals(RoomType2.ROLE_GUEST))) {
                        // everyone is muted by the room owner: nothing is sent
                    } else {
                        String s = payWindow.getMessageInput().getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            // A non-empty type sends the "carId" kind; an empty one sends "text".
                            if (!TextUtils.isEmpty(type)){
                                sendOrderOne("carId",s);
                            }else{
                                sendOrderOne("text", s);
                            }
                            payWindow.dismiss();
                        } else {
                            showToast("请输入内容！");
                        }
                    }
                });
            }
        });


    }

    /**
     * The position must be a valid seat index whenever the list is non-empty. A disabled seat goes
     * to initMsg. For an empty seat (user id 0), the current user's own seat is looked up: in the
     * four listed room types, sitting in seat 0 clears the target seat and any other seat calls
     * upDownVedio; other room types always clear it. A current user who is not seated triggers
     * nothing. For an occupied seat, the dialog depends only on whether seat 0 belongs to the
     * current user.
     */
    private void setEditMaiwei(int position) {
        if (mMicrophone!=null&&mMicrophone.size()>0){
                            if (mMicrophone.get(position).isMicEnabled()) {
                if ((int) mMicrophone.get(position).getUserId() == 0) {
                    for (int i = 0; i < mMicrophone.size(); i++) {
                        if (mMicrophone.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                                if (i == 0) {
                                    setNull(position);
                                }else {
                                    upDownVedio(position);
                                }
                            }else {
                                setNull(position);
                            }

                        }
                    }
                } else {
                    if (mMicrophone.size()>0){
                        if ((int) mMicrophone.get(0).getUserId() == LoginSession.getLoginData().getUserId()) {
                            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                                setVedioDialog(position, "1");
                            }else {
                                setVedioDialog(position, "1");
                            }
                        } else {
                            setOtherVedioDialog("" + mMicrophone.get(position).getUserId(), position);
                        }
                    }
                }
            } else {
                initMsg(position);
            }
        }

    }

    /**
     * The popup is created once and reused. The origin is reset on every call because the location
     * given at construction applies only to the first gift. Each recipient is matched against the
     * seats, and recipients who are not seated get no animation.
     */
    private void setFlyAnimate(MessageBean bean) {
        int[] location = bean.location;
        if (mGiftFlyDialog == null) {
            mGiftFlyDialog = new GiftFlyPopup(this, R.layout.pop_gift_fly, feiLeft, feiTop, location);
        }
        // Shown only if it is not already visible, so repeated gifts reuse the open popup.
        if (!mGiftFlyDialog.isShowing()) {
            mGiftFlyDialog.showAsDropDown(imgMessage);
        }
        mGiftFlyDialog.setOrigin(location);//重新设置礼物出现和消失的位置
        List<MessageBean.Data> userInfo = bean.userInfo;
        String show_img = bean.show_img;
        for (MessageBean.Data data : userInfo) {
            for (Microphone.DataBean microphoneBean : mMicrophone) {
                if (TextUtils.equals(data.userId, microphoneBean.getUserId() + "")) {
                    LogUtils.debugInfo("====sgm礼物位置：" + data.userId);
                    LogUtils.debugInfo("====sgm礼物位置：" + show_img);
                    // indexOf returns the first equal element, which picks the seat view.
                    switch (mMicrophone.indexOf(microphoneBean)) {
                        case 0:
                            mGiftFlyDialog.showGiftFlyUp(img1, show_img);
                            break;
                        case 1:
                            mGiftFlyDialog.showGiftFlyUp(img2, show_img);
                            break;
                        case 2:
                            mGiftFlyDialog.showGiftFlyUp(img3, show_img);
                            break;
                        case 3:
                            mGiftFlyDialog.showGiftFlyUp(img4, show_img);
                            break;
                        case 4:
                            mGiftFlyDialog.showGiftFlyUp(img5, show_img);
                            break;
                        case 5:
                            mGiftFlyDialog.showGiftFlyUp(img6, show_img);
                            break;
                        case 6:
                            mGiftFlyDialog.showGiftFlyUp(img7, show_img);
                            break;
                        case 7:
                            mGiftFlyDialog.showGiftFlyUp(imgLast, show_img);
                            break;
                        case 8:
                            mGiftFlyDialog.showGiftFlyUp(img9, show_img);
                            break;

                    }
                }
            }

        }
    }


}
