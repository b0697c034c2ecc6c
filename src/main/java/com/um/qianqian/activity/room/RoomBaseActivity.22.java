package com.um.qianqian.activity.room;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.OnClick;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.Constant;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.dialog.ConversationListDialog;
import com.um.qianqian.popup.NewRoomGiftPop;
import com.um.qianqian.popup.RoomDescPopup;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.BackpackDetailsPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MusicAudioEffectManager;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RoomBottomMusicManager;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ThinkingDataUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.relex.circleindicator.CircleIndicator;

/**
 * Base for the room screens. The static fields (roomId, carIdd, mContext, mMicrophone, mTRTCCloud)
 * are shared by every room activity, so whichever room set them last is what these handlers read.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    public static String carIdd = "";
    public static String roomId = "";
    public static RoomBaseActivity mContext;
    /**
     * One entry per seat, where index i is seat i and userId 0 means the seat is empty. The seat
     * clicks and the gift list depend on this.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    LinearLayout rlEmoji;
    ViewPager viewPager;
    CircleIndicator indicator;
    ImageView close, textRight;
    @Inject
    CommonModel commonModel;
    public EnterRoom enterRoom;
    private String type = "2", targetUserId;
    ConversationListDialog imDialog;
    private View mBottomMusicContainer;
    private RoomBottomMusicManager roomBottomMusicManager;
    LinearLayout llMusic;
    TextView tv_shoucang;
    public MusicLibraryDialog roomMusicLibraryDialog;
    RoundedImageView img1, img2, img3, img4, img5, img6, img7, img9;
    CircularImage imgMessage, imgBimai, imgAdd, imgTing;
    ImageView imgShangmai, imgPopup, imgBack, imgGift, biaoqing;
    RelativeLayout zpBox;
    ImageView img_fenxiang;
    View view_gonggao, view_yinyueku, view_renshu;//公告，音乐面板，房间人数，

    public String uidRoomId = "";
    public String uidNickName = "";
    public String uidRoomIntro = "";
    public String uidRoomPass = "";
    private int uidSex = 0;
    public String roomType = "";//房间类型
    public String userType = "";
    LinearLayout bmBox;
    String bmuserid, bmmicuserid;
    int bmposition;
    public boolean isOnSeat = false;
    /**
     * 是否全房禁言
     */
    private boolean alljinyan = false;
    /**
     * true被禁言
     */
    private boolean forbiddenInd = false;
    /**
     * 被禁言的人id
     */
    private int forbiddenUserId;
    /**
     * 被禁言的人过期时间
     */
    private long forbiddenExpireTime;
    private TextView cannel, ok;
    public static TRTCCloud mTRTCCloud;
    /**
     * 收藏按钮
     */
    View viewCollection;
    ImageView imgCollection;
    String bqpid = "";
    @OnClick({R.id.img_fenxiang, R.id.img1, R.id.img2, R.id.img3, R.id.img4,
            R.id.img5, R.id.img6, R.id.img7, R.id.img_last, R.id.img9,
            R.id.zp_cannel, R.id.zp_ok, R.id.biaoqing, R.id.viewEnmojiTop, R.id.cannel,
            R.id.viewTop, R.id.text_num,
            R.id.view_gonggao, R.id.view_yinyueku, R.id.view_renshu, R.id.imgAdd, R.id.imgShangmai, R.id.imgMessage, R.id.imgBimai, R.id.imgTing,
            R.id.imgBack, R.id.textRight, R.id.imgGift,
            R.id.viewCollection, R.id.layout_liatian, R.id.close, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cannel:
                bmBox.setVisibility(View.GONE);
                break;
            case R.id.close:
                bmBox.setVisibility(View.GONE);
                break;
            case R.id.zp_cannel:
                zpBox.setVisibility(View.GONE);
                break;
            case R.id.zp_ok: {
                khzp();
                zpBox.setVisibility(View.GONE);
            }
            break;
            case R.id.biaoqing:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // The ban only applies when the banned id matches the logged-in user. Other users
                // in the room are not affected by forbiddenInd.
                if (forbiddenInd) {
                    if (LoginSession.getLoginData().getUserId() == forbiddenUserId) {
                        if (forbiddenExpireTime == 0) {
                            toast("你已被永久禁言");
                            return;
                        }
                        // Remaining time is sent in seconds. For example, an expiry 90,000 ms from
                        // now gives 90. The long is cast to int before timeConversion.
                        toast("你已被禁言" + timeConversion((int) ((forbiddenExpireTime - new Date().getTime()) / 1000)));
                        return;
                    }
                }
                // A room-wide ban only blocks captain, visitor and guest. Other roles can still
                // open the emoji panel.
                if (alljinyan) {
                    if (userType.equals(Constant.ROLE_CAPTAIN) || userType.equals(Constant.ROLE_VISITOR) || userType.equals(Constant.ROLE_GUEST)) {
                        toast("房主已禁言");
                        return;
                    }
                }
                RoomHelper.loadEmoji(commonModel, bqpid, mErrorHandler, roomId, rlEmoji, viewPager, indicator, getSupportFragmentManager(), roomType);
                break;
            case R.id.viewEnmojiTop:
                rlEmoji.setVisibility(View.GONE);
                break;
            case R.id.img1:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clearSvga();
                // Seat 0 is handled here instead of in clickSeat. An empty list does nothing.
                if (mMicrophone != null && mMicrophone.size() > 0) {
                    if (mMicrophone.get(0).getUserId() == 0) {
                        // In these room types an empty seat 0 can only be taken or edited by ace,
                        // admin or host. A captain can also do it, but only in ROOM_TYPE_16.
                        if (roomType.equals(Constant.ROOM_TYPE_KAIHEI) || roomType.equals(Constant.ROOM_TYPE_FEELING) || roomType.equals(Constant.ROOM_TYPE_PAIR) || roomType.equals(Constant.ROOM_TYPE_16) || roomType.equals(Constant.ROOM_TYPE_GODDESS)) {//开黑有点不一样
                            if (userType.equals(Constant.ROLE_ACE) || userType.equals(Constant.ROLE_ADMIN) || userType.equals(Constant.ROLE_HOST) || (userType.equals(Constant.ROLE_CAPTAIN) && roomType.equals(Constant.ROOM_TYPE_16))) {
                                // A privileged user who already holds a seat edits seat 0 instead
                                // of moving onto it.
                                if (isOnSeat) {
                                    setEditMaiwei(0);
                                } else {
                                    upDownVedio(0);
                                }
                            } else {
                                toast("您无主持权限");
                            }
                        } else {
                            upDownVedio(0);
                        }
                    } else {
                        // Seat 0 is occupied, so show the options for the person sitting there.
                        setVedioDialog(0, "2");
                    }
                }
                break;
            case R.id.img2:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(1);
                break;
            case R.id.img3:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(2);
                break;
            case R.id.img4:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(3);
                break;
            case R.id.img5:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(4);
                break;
            case R.id.img6:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(5);
                break;
            case R.id.img7:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(6);
                break;
            case R.id.img_last:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(7);
                break;
            case R.id.img9:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(8);
                break;
            case R.id.text_num:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                getMePaiMaiPosition();
                break;
            case R.id.view_gonggao:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RoomDescPopup roomDescWindow = new RoomDescPopup(this, commonModel, mErrorHandler, userType, uidRoomId);
                roomDescWindow.showAsDropDown(findViewById(R.id.view_gonggao), 0, 10);
                // Falls back to a fixed welcome text when the room has no intro.
                if (TextUtils.isEmpty(uidRoomIntro)) {
                    roomDescWindow.getDescEdit().setText("欢迎来到我的房间~,希望你玩的开心~");
                } else {
                    roomDescWindow.getDescEdit().setText(uidRoomIntro);
                }
                break;
            case R.id.view_yinyueku:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                initBottomMusic();
                break;
            case R.id.view_renshu:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                fagnjianrenshu(100);
                break;
            case R.id.imgAdd:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RoomAdminPopup roomSetWindow = new RoomAdminPopup(this, userType, roomType, uidRoomPass);

                roomSetWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                roomSetWindow.setOnDismissListener(() -> resetWindowAlpha());
                roomSetWindow.getReportBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type and targetUserId are reset before ReportWindownew runs, so a report
                        // from this menu carries no target user.
                        type = "2";
                        roomSetWindow.dismiss();
                        targetUserId = "";
                        ReportWindownew();
                        HashMap<String, String> pro = new HashMap<>();
                        pro.put("chatroom_id", roomId);
                        ThinkingDataUtils.thinkingDataTrack("click_inform", pro);
                    }
                });
                roomSetWindow.getGridView().setOnItemClickListener((parent, view1, position, id) -> onRoomMenuItemSelected(roomSetWindow, parent, view1, position, id));
                break;
            case R.id.imgShangmai:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                shangmai();
                break;
            case R.id.imgMessage://聊天
                // Created once and reused. NewRoomKaiHeiRoomActivity.isGameMin is read only at
                // creation, so later changes to it are not seen.
                if (imDialog == null) {
                    imDialog = new ConversationListDialog(this, commonModel, mErrorHandler, uidRoomId, NewRoomKaiHeiRoomActivity.isGameMin);
                }
                imDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.imgBimai://闭麦
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                showDialogLoding();
                // Selected means the mic is currently closed, so the click reopens it.
                if (imgBimai.isSelected()) {
                    micStatus(false);
                } else {
                    micStatus(true);
                }
                // The loading dialog is closed after a fixed 1000 ms, whether or not micStatus has
                // finished.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        disDialogLoding();
                    }
                }, 1000);
                break;
            case R.id.imgTing://听
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // Selected means all remote audio is muted. The static TRTC instance may be unset,
                // so it is null-checked, but the icon state still flips.
                if (imgTing.isSelected()) {
                    Log.e("静音开启", "开启");
                    if (null != mTRTCCloud)
                        mTRTCCloud.muteAllRemoteAudio(false);
                    imgTing.setSelected(false);
                } else {
                    Log.e("静音开启", "关闭");
                    if (null != mTRTCCloud)
                        mTRTCCloud.muteAllRemoteAudio(true);
                    imgTing.setSelected(true);
                }
                break;
            case R.id.imgBack:
            case R.id.textRight:
                // After leaving, music playback is paused and its data is reset. The manager and
                // dialog references are dropped so the next music panel is built from scratch.
                // mBottomMusicContainer must already be inflated here.
                roomBack();
                MusicAudioEffectManager.getInstance(this).onPaused();
                MusicAudioEffectManager.getInstance(this).initMusicData();
                roomBottomMusicManager = null;
                roomMusicLibraryDialog = null;
                mBottomMusicContainer.setVisibility(View.GONE);
                break;
            case R.id.imgGift:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RxUtils.loading(commonModel.gift_list()).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        // The gift list arrives AES-encrypted. It is wrapped in a
                        // {"code":1,"data":...} envelope so it parses into GiftListBean.
                        String str = AESHelper.decryptString(baseBean.getData().toString());
                        GiftListBean giftListBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + str + "}", GiftListBean.class);
                        List<Microphone.DataBean> micList = new ArrayList<>();

                        // A recipient entry built from the room owner's info.
                        Microphone.DataBean dataBean = new Microphone.DataBean();
                        dataBean.setUserId(enterRoom.getData().getRoomInfo().getUid());
                        dataBean.setUserType(enterRoom.getData().getUserType());
                        dataBean.setHeadImgUrl(enterRoom.getData().getRoomInfo().getRoomCover());
                        dataBean.setSex(uidSex);
                        dataBean.setNickname(uidNickName);
                        // In FM rooms the owner is the only recipient and starts selected. In
                        // other rooms the owner entry is passed unselected and is not added to
                        // micList.
                        if (roomType.equals(Constant.ROOM_TYPE_FM)) {
                            dataBean.isSelect = true;
                            micList.add(dataBean);
                        } else {
                            dataBean.isSelect = false;
                            //把座位上的人都添加进去
                            List<Microphone.DataBean> listCopy =
                                    Arrays.asList(new Microphone.DataBean[mMicrophone.size()]);
                            Collections.copy(listCopy, mMicrophone);
                            int listCopySize = listCopy.size();
                            // Because the copy shares the same DataBean objects, these 1-based
                            // seat numbers are written onto the beans in mMicrophone too. For
                            // example, seat 0 gets indexl 1.
                            for (int i = 0; i < listCopySize; i++) {
                                listCopy.get(i).setIndexl(i + 1);
                            }
                            int size = mMicrophone.size();
                            for (int i = 0; i < size; i++) {
                                Microphone.DataBean microphoneBean = mMicrophone.get(i);
                                // Only occupied seats become gift recipients.
                                if (microphoneBean.getUserId() != 0) {
                                    micList.add(microphoneBean);
                                }
                            }
                        }
                        // The response is asynchronous, so the popup is shown only if the current
                        // room activity is still alive.
                        if (mContext != null && !mContext.isDestroyed()) {
                            NewRoomGiftPop giftWindow = new NewRoomGiftPop(RoomBaseActivity.this, micList, commonModel, giftListBean, dataBean, imgPopup, roomType, roomId);
                            giftWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                            giftWindow.getBbmxView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BackpackDetailsPopup detailsPopup = new BackpackDetailsPopup();
                                    detailsPopup.show(getSupportFragmentManager(), "");
                                    giftWindow.dismiss();
                                }
                            });
                        }

                    }
                });
                break;
            case R.id.img_fenxiang://分享
                Shareapp();
                break;
            case R.id.ok:
            {
                Log.e("麦开启====", "开启");
                // bmuserid, bmmicuserid and bmposition must be set before bmBox is shown. This
                // sends message 21 with whatever they hold.
                sendChannelMessage(21, BaseUtils.getJson2021("21", userType, "", bmuserid, bmmicuserid, bmposition));//开麦
                bmBox.setVisibility(View.GONE);
            }
            break;
            case R.id.viewTop:
                llMusic.setVisibility(View.GONE);
                break;


            case R.id.viewCollection:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // Selected means the room is already kept, so the click removes it.
                if (imgCollection.isSelected()) {
                    RxUtils.loading(commonModel.remove_mykeep(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            // The icon and label only change on code 1. Other codes leave the
                            // state as it was.
                            if (baseBean.getCode() == 1) {
                                toast("取消收藏");
                                imgCollection.setSelected(false);
                                imgCollection.setImageResource(R.mipmap.qianqian_qushoucang);
                                tv_shoucang.setText("收藏");
                            }
                        }
                    });
                } else {
                    RxUtils.loading(commonModel.room_mykeep(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean.getCode() == 1) {
                                toast("收藏成功");
                                imgCollection.setSelected(true);
                                imgCollection.setImageResource(R.mipmap.qianqian_vector);
                                tv_shoucang.setText("取消");
                            }
                        }
                    });
                }
                break;
            case R.id.layout_liatian:
                thinkingData("begin_chatting");
                if (forbiddenInd) {
                    if (LoginSession.getLoginData().getUserId() == forbiddenUserId) {
                        if (forbiddenExpireTime == 0) {
                            toast("你已被永久禁言");
                            return;
                        }
                        toast("你已被禁言" + timeConversion((int) ((forbiddenExpireTime - new Date().getTime()) / 1000)));
                        return;
                    }
                }
                // carIdd is sent only while NewRoomKaiHeiRoomActivity.zdyFlag is set.
                if (NewRoomKaiHeiRoomActivity.zdyFlag) {
                    sendUserData("", carIdd);
                } else {
                    sendUserData("", "");
                }
                break;
        }
    }
}
