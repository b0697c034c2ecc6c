package com.um.qianqian.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.dialog.MyAlertDialog;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for room screens. Room id, TRTC instance, last launch intent, PK flag and music position
 * are static, so every room activity instance shares them.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    @Inject
    CommonModel commonModel;
    public static TRTCCloud mTRTCCloud;
    public static Intent intent;
    public static String roomId = "";

    ImageView img_admin;
    ImageView img_admin1;
    ImageView img_admin2;
    ImageView img_admin3;
    LinearLayout rlEmoji;
    TextView tv_renshu;

    /**
     * Passed to RoomHelper.refreshAdapter with each new chat line; true means the list follows new
     * messages.
     */
    private boolean isSlide = true; //消息滚动
    public String uidRoomId = "";
    /**
     * The next four fields cache the last seen room settings. An empty string means no baseline
     * yet, and tag "106" then announces nothing for that setting.
     */
    private String tongzhi = "";
    private String gonggao = "";
    private String quanpingjinyan = "";
    private String shangmaimoshi = "";
    public String roomType = "";


    private boolean Gifteffects = false;
    private boolean headset = false;
    public static boolean pkInd = false;
    private String bqId = "";

    /**
     * Runs on the main thread, so the view and adapter updates below need no posting. Each tag is
     * matched by exact string; unknown tags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent firstEvent) {
        String tag = firstEvent.getTag();
        if ("106".equals(tag)) {
            RxUtils.loading(commonModel.get_room_info(roomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.getData() == null) {
                        return;
                    }
                    // The payload is encrypted. After decryption it is wrapped as
                    // {"code":1,"data":...} so it parses as EnterRoom.
                    String string = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                    EnterRoom ybz = JsonUtil.parseJSON(string, EnterRoom.class);

                    String shangmaimoshii = "";
                    // "1" is free mic, "2" is mic order, matching the values cached in
                    // shangmaimoshi.
                    if (ybz.getData().getRoomInfo().isFreeMicInd() == true) {
                        shangmaimoshii = "1";//自由上麦
                    } else {
                        shangmaimoshii = "2";//麦序模式
                    }

                    // Announces only a real change from a known value. The cache is assigned only
                    // inside this branch, so while it is empty it stays empty here. enterRoom is
                    // replaced only when some setting changed.
                    if (!shangmaimoshi.equals(shangmaimoshii) && !shangmaimoshi.equals("")) {
                        shangmaimoshi = shangmaimoshii;

                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName(LoginSession.getLoginData().getNickname());
                        messageBean.setNick_color("#FFFFFF");
                        if (shangmaimoshii.equals("1")) {
                            messageBean.setMessage("修改上麦模式为自由模式");
                        } else {
                            messageBean.setMessage("修改上麦模式为麦序模式");
                        }
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                        // Only the mic mode change refreshes the room uid display.
                        setShowRoomUId();
                    }


                    String quanpingjinyann = "";
                    // "1" turns full-screen mute on, "2" turns it off.
                    if (ybz.getData().getRoomInfo().isScreenTabooInd() == true) {
                        quanpingjinyann = "1";//开启全屏禁言
                    } else {
                        quanpingjinyann = "2";//关闭全屏禁言
                    }

                    if (!quanpingjinyan.equals(quanpingjinyann) && !quanpingjinyan.equals("")) {
                        quanpingjinyan = quanpingjinyann;

                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName(LoginSession.getLoginData().getNickname());
                        messageBean.setNick_color("#FFFFFF");
                        if (quanpingjinyann.equals("1")) {
                            messageBean.setMessage("开启全屏禁言");
                        } else {
                            messageBean.setMessage("关闭全屏禁言");
                        }
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }

                    // Welcome text has no message body: the text is carried in the nick name with
                    // a prefix, msgType "1" and its own color. The intro below uses msgType "2".
                    if (!tongzhi.equals(ybz.getData().getRoomInfo().getRoomWelcome()) && !tongzhi.equals("")) {
                        tongzhi = ybz.getData().getRoomInfo().getRoomWelcome();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName("通知：" + tongzhi);
                        messageBean.setMessage("");
                        messageBean.setMsgType("1");
                        messageBean.setNick_color("#44FADB");
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }

                    if (!gonggao.equals(ybz.getData().getRoomInfo().getRoomIntro()) && !gonggao.equals("")) {
                        gonggao = ybz.getData().getRoomInfo().getRoomIntro();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName("公告：" + gonggao);
                        messageBean.setMessage("");
                        messageBean.setMsgType("2");
                        messageBean.setNick_color("#D196FF");
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }


                }
            });
        } else if ("108".equals(tag)) {

        } else if ("10066".equals(tag)) {
            toast("房间类型更换成功,需要退出重新进入才能生效");
            layoutRoom(uidRoomId);
        } else if ("1008".equals(tag)) {
            // A mic-down edit is sent only while the stored isRoomStart flag is true.
            boolean isRoomStart = SPUtils.getInstance().getBoolean("isRoomStart");
            if (isRoomStart) {
                editXiamai("");
            }
        } else if ("113".equals(tag)) {
            // The emoji id is kept even for another room; it is shown only when the event's room
            // id matches the current one.
            bqId = firstEvent.getMsg();
            String roomId1 = firstEvent.getRoomId();
            if (roomId.equals(roomId1)) {
                rlEmoji.setVisibility(View.GONE);
                loadGifEmoji(bqId);
            }

        } else if ("110".equals(tag)) {
            RxUtils.loading(commonModel.user_musics(), this).subscribe(new ErrorHandleSubscriber<Yinxiao>(mErrorHandler) {
                @Override
                public void onNext(Yinxiao yinxiao) {
                    // listLocal is replaced only by a successful, non-empty list; otherwise the
                    // previous list stays.
                    if (yinxiao.getCode() == 1) {
                        if (yinxiao.getData() != null && yinxiao.getData().size() > 0) {
                            listLocal = yinxiao.getData();
                        }
                    }
                }
            });
        } else if ("111".equals(tag)) {
            // The event's room id field carries a 1-based music position, for example "3" gives
            // musicPosition 2. A non-numeric value throws NumberFormatException.
            int position1 = Integer.parseInt(firstEvent.getRoomId());
            musicPosition = position1 - 1;
            startMusic();
        } else if ("112".equals(tag)) {
            // Same 1-based conversion as tag "111", but playback is not started.
            musicPosition = Integer.parseInt(firstEvent.getRoomId()) - 1;
        } else if ("114".equals(tag)) {

            MessageBean messageBean = firstEvent.getMessageBean();
            // The "send_gift" event goes out before the fly animation starts for this message.
            FirstEvent firstEvent1 = new FirstEvent("send_gift", "send_gift");
            EventBus.getDefault().post(firstEvent1);
            LoginSession.getLoginData();
            setFlyAnimate(messageBean);

        } else if ("122".equals(tag)) {

        } else if ("444".equals(tag)) {
            RxUtils.loading(commonModel.enter_room(roomId, ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.getData() == null) {
                        return;
                    }
                    String string = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                    EnterRoom ybz = JsonUtil.parseJSON(string, EnterRoom.class);
                    // Assigned before the null check, so a failed parse leaves enterRoom null.
                    enterRoom = ybz;
                    if (ybz != null) {
                        if (ybz.getData().getRoomInfo() != null) {

                            MessageBean messageBean = new MessageBean();
                            // Type 14 carries the PK state; the text says whether PK is open or
                            // closed, taken from the fresh room info.
                            messageBean.setMessageType("14");
                            if (enterRoom.getData().getRoomInfo().isPkInd() == true) {
                                messageBean.setMessage("打开");
                            } else {
                                messageBean.setMessage("关闭");
                            }
                            LoginData loginData = LoginSession.getLoginData();
                            final String nickname = loginData.getNickname();
                            final String tdUserID = String.valueOf(loginData.getUserId());
                            messageBean.setNickName(nickname);
                            messageBean.setUser_id(tdUserID);
                            //发通道消息
                            String msgs = JSON.toJSONString(messageBean);
                            sendChannelMessage(14, msgs);
                            RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);


                        }
                    }
                }
            });
        } else if ("1064444".equals(tag)) {//礼物音效
            Gifteffects = false;
        } else if ("1063333".equals(tag)) {//礼物音效
            Gifteffects = true;
        } else if ("1065555".equals(tag)) {//关闭耳返
            // The flag is updated even when no TRTC instance exists; only the live ear monitoring
            // call is skipped.
            headset = false;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableAudioEarMonitoring(false);
            }

        } else if ("1066666".equals(tag)) {//耳返
            headset = true;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableAudioEarMonitoring(true);
            }
        } else if ("103342".equals(tag)) {
            pkInd = true;
        } else if ("103343".equals(tag)) {
            pkInd = false;
        }
    }

    public EnterRoom enterRoom;


    private List<Yinxiao.DataBean> listLocal;

    public static int musicPosition = 0;

    RecyclerView recyclerView;
    public RoomMessageAdapter roomMessageAdapter;

    List<V2TIMGroupMemberFullInfo> usersBeans = new ArrayList<>();
    /**
     * Paging cursor for the IM member list. It starts at 0 and advances with every successful
     * call.
     */
    private long nextSep = 0;

    //获取群成员表列
    public void roomOnlineUsers() {
        // Filter 0 requests members of all roles. Each call fetches the page after nextSep, not
        // the first page again.
        V2TIMManager.getGroupManager().getGroupMemberList(roomId, 0, nextSep, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                Log.d("在线列表", new Gson().toJson(v2TIMGroupMemberInfoResult));
                // Saved before the empty check, so an empty page still moves the cursor forward.
                nextSep = v2TIMGroupMemberInfoResult.getNextSeq();
                List<V2TIMGroupMemberFullInfo> memberInfoList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                if (memberInfoList != null && memberInfoList.size() > 0) {
                    // usersBeans then holds only this page. A null or empty page leaves the list,
                    // avatars and count unchanged.
                    usersBeans.clear();
                    usersBeans = memberInfoList;

                    // FM rooms show no member avatars. Other rooms show up to the first four, and
                    // unused slots are hidden.
                    if (!roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                        if (memberInfoList.size() == 1) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.GONE);
                            img_admin2.setVisibility(View.GONE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() == 2) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.GONE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() == 3) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(2).getFaceUrl()).circleCrop().into(img_admin2);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.VISIBLE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() > 3) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(2).getFaceUrl()).circleCrop().into(img_admin2);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(3).getFaceUrl()).circleCrop().into(img_admin3);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.VISIBLE);
                            img_admin3.setVisibility(View.VISIBLE);
                        }
                    }


                    // The count label changes only for pages of up to 30 members; at 31 or more it
                    // keeps its previous text.
                    if (usersBeans.size() < 31) {
                        tv_renshu.setText(usersBeans.size() + "");
                    }

                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Opens the kaihei room with the given room data, user id, flag, car id and password. The
     * intent is kept in the static field.
     */
    public void roondd(EnterRoom ybz, String carId, String uid, int flag, String pwd) {
        intent = new Intent(getApplicationContext(), NewRoomKaiHeiRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterRoom", ybz);
        bundle.putString("uid", uid);
        bundle.putInt("flag", flag);
        bundle.putString("carId", carId);
        bundle.putString("pwd", pwd);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Only a kaihei room with a game in progress asks for confirmation. Every other case leaves at
     * once through out().
     */
    public void roomBack() {
        BuryingPointUtils.buryingPoint("D014");
        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            if (NewRoomKaiHeiRoomActivity.isGameMin) { //在游戏中
                MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                // A captain is warned that leaving disbands the team; other members are asked
                // whether to leave both rooms.
                if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) {
                    myAlertDialog.getmTvContent().setText("您将解散车队并清空车队房间人员哦~");
                } else {
                    myAlertDialog.getmTvContent().setText("您现在正在车队房间，是否退出大厅和开黑房间？");
                }
                myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //通知服务端 离开房间
                        RxUtils.loading(commonModel.quit_room(NewRoomKaiHeiRoomActivity.carId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getCode() == 1) {
                                    if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) { //队长
                                        newCloseRoom(NewRoomKaiHeiRoomActivity.carId);
                                    } else {
                                        exitRoom();
                                    }
                                } else {
                                    toast(baseBean.getMessage());
                                }
                            }
                        });

                        // Local teardown does not wait for the server reply. It resets the game
                        // flags, finishes the hall screen, destroys the shared TRTC instance and
                        // quits the IM group before out().
                        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                        NewRoomKaiHeiRoomActivity.isGameMin = false;
                        //退出大厅板块
                        NewRoomKaiHeiRoomActivity.mRoomContext.finish();
                        TRTCCloud.destroySharedInstance();
                        //退出群相关
                        V2TIMManager.getInstance().quitGroup(NewRoomKaiHeiRoomActivity.roomId, null);
                        out();
                        myAlertDialog.dismiss();
                    }
                });
                myAlertDialog.show();
            } else {
                out();
            }
        } else { //退出房间
            out();
        }
    }

    //发送通道消息
    public void sendChannelMessage(int jsonFlag) {
        // Sends the default JSON for this flag, with the flag as type and the other fields empty.
        sendChannelMessage(jsonFlag, BaseUtils.getJson(jsonFlag + "", "", "", ""));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

}
