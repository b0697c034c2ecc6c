package com.um.qianqian.activity.room;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.IsInRoomBean;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MesssList;
import com.um.qianqian.bean.PersonalEvent;
import com.um.qianqian.bean.RoomLinkBean;
import com.um.qianqian.bean.RoomLinkEntity;
import com.um.qianqian.bean.UsingWaresBean;
import com.um.qianqian.bean.UsingWaresItem;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 房间基类
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {

    //消息列表是否处于静止状态
    private boolean isSlide = true;

    /*公共数据*/
    //房间id
    public static String roomId="";
    //用户id(本人)
    public String uid="";
    //房间uid
    public String uidRoomUid="";
    //房主头像路径
    public String uidHeadImg="";
    //房间id
    public String uidRoomId="";
    //房主昵称
    public String uidNickName="";
    //房间名称
    public String uidRoomName="";
    //房间简介
    public String uidRoomIntro="";
    //房间封面
    public String uidRoomCover="";
    //房间背景图
    public String uidBackImg="";
    //房间欢迎语
    public String uidRoomWelcome="";
    //房间热度
    public String uidRoomHot="";
    //房间密码
    public String uidRoomPass="";
    //房主ID
    public String roomOwnerId="";
    //房主性别
    private int uidSex=0;
    //房间类型
    public String roomType="";
    //用户身份(本人)
    public String userType="";
    //用户是否有勋章(本人)
    public String hasMedal = "0";
    /**
     * Static fields are shared by every room screen and outlive a single activity. Entering a new
     * room overwrites them.
     */
    public static String medalImg;//勋章图片url
    //礼物的大特效
    private boolean Gifteffects = false;
    //全员禁言
    private boolean alljinyan = false;
    //隐藏头麦
    private boolean headset = false;
    private boolean roomPrivacyInd = false;
    //是否开启免费上麦
    private boolean mIsFreeMic = false;
    public static int micLinkSwitchInd;//0关闭  1开启
    //玩家身份转换为角色身份
    private String userTypeStr="";
    //展示用房间ID
    public String showRoomUId;

    /*禁言用的*/
    private boolean forbiddenInd = false;
    private long forbiddenExpireTime;
    public static String xzName = "";//勋章名称
    private int forbiddenUserId;
    public static boolean pkInd = false;


    @Inject
    CommonModel commonModel;
    //房间信息
    public EnterRoom enterRoom;
    //消息列表适配器
    public RoomMessageAdapter roomMessageAdapter;
    //IM监听
    V2TIMSDKListener v2TIMSDKListener;

    RecyclerView recyclerView;
    LinearLayout ivMainEnd;
    LinearLayout ivMainYhEnd;
    RoundedImageView mImgRoomHead;
    ImageView fjtx;
    ImageView ivStart;
    ImageView ivMainStart;
    ImageView ivWaitStart;
    LinearLayout mainChatStart;
    LinearLayout chatStart;
    LinearLayout mainSelectStart;
    LinearLayout selectStart;
    TextView textName,textId,textType,textNum;
    ImageView imgCollection;
    ImageView lock,imgBg,imgXiangKuang;
    TextView tv_shoucang;
    View view_yinyueku;


    private String mRoomLinkUrl;
    private String medalLevel;//勋章等级
    private String medalName;//勋章名称
    private String guardEnterRoomEffect;//守护进场特效

    private void initRoomData() {
        if (enterRoom != null){
            // The stored flag is the inverse of the microphone value: microphone 0 stores fmpk 1,
            // and any other value stores 0.
            if (enterRoom.getData().getRoomInfo().getMicrophone()==0){
                SPUtils.getInstance().put("fmpk", 1);
            }else {
                SPUtils.getInstance().put("fmpk", 0);
            }
            //获取房间信息
            roomId = enterRoom.getData().getRoomInfo().getRoomId();
            // The reply may arrive after the rest of this method has run. The fields below are
            // read from enterRoom as passed in, and this callback then replaces enterRoom but
            // refreshes only the intro, the all-mute flag and the user type.
            RxUtils.loading(commonModel.get_room_info(roomId ), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getData() == null)return;
                            String entity = AESHelper.decryptString(bean.getData().toString());
                            // The decrypted payload is wrapped in a code-1 envelope so it parses
                            // with the same bean shape as a plain response. For example, a
                            // decrypted {...} becomes {"code":1,"data":{...}}.
                            entity = "{\"code\":1,\"data\":" + entity + "}";
                            enterRoom = JsonUtil.parseJSON(entity, EnterRoom.class);
                            uidRoomIntro = enterRoom.getData().getRoomInfo().getRoomIntro();
                            alljinyan = enterRoom.getData().getRoomInfo().isScreenTabooInd();
                            userType = enterRoom.getData().getUserType();
                            // Role to role code: ace is 1, admin 2, host 3, captain 4, and any
                            // other role 5. userType must not be null here, because equals is
                            // called on it.
                            if (userType.equals(RoomType2.ROLE_ACE)){
                                userTypeStr = "1";
                            }else if (userType.equals(RoomType2.ROLE_ADMIN)){
                                userTypeStr = "2";
                            }else if (userType.equals(RoomType2.ROLE_HOST)){
                                userTypeStr = "3";
                            }else if (userType.equals(RoomType2.ROLE_CAPTAIN)){
                                userTypeStr = "4";
                            }else {
                                userTypeStr = "5";
                            }
                            setShowRoomUId();
                            EventBus.getDefault().post(new PersonalEvent("指定发送","1000006"));
                        }
                    });
            roomType = enterRoom.getData().getRoomInfo().getRoomType();
            userType = enterRoom.getData().getUserType();
            uidNickName = enterRoom.getData().getOwner().getNickname();
            uidHeadImg = enterRoom.getData().getOwner().getHeadimgurl();
            uidSex = enterRoom.getData().getOwner().getSex();
            uidRoomPass = enterRoom.getData().getRoomInfo().getRoomPass();
            // An empty password means the room is open, so the lock icon is hidden. uidRoomPass
            // must not be null.
            if (uidRoomPass.equals("")){
                lock.setVisibility(View.GONE);
            }else {
                lock.setVisibility(View.VISIBLE);
            }
            uidRoomUid = enterRoom.getData().getRoomInfo().getUid()+"";
            uidRoomName = enterRoom.getData().getRoomInfo().getRoomName();
            uidRoomId = enterRoom.getData().getRoomInfo().getRoomId()+"";
            uidRoomCover = enterRoom.getData().getRoomInfo().getRoomCover();
            uidBackImg = enterRoom.getData().getRoomInfo().getBackgroundImg();
            uidRoomWelcome = enterRoom.getData().getRoomInfo().getRoomWelcome();
            uidRoomHot = enterRoom.getData().getRoomInfo().getHot()+"";
            roomPrivacyInd = enterRoom.getData().getRoomInfo().isRoomPrivacyInd();
            //勋章名称
            xzName = enterRoom.getData().getRoomInfo().getMedalName();
            //房主
            roomOwnerId = enterRoom.getData().getOwner().getUser_id();
            pkInd = enterRoom.getData().getRoomInfo().isPkInd();
            //禁言
            forbiddenInd = enterRoom.getData().isForbiddenInd();
            forbiddenExpireTime = enterRoom.getData().getExpireTime();
            // This is the logged-in user's own id, not the id of a muted target.
            forbiddenUserId = LoginSession.getLoginData().getUserId();
            // The boolean is stored as 1 for on and 0 for off so it can be read through the static
            // int.
            micLinkSwitchInd = enterRoom.getData().getRoomInfo().isMicLinkSwitchInd() ? 1 : 0; //判断麦位链接开关
            // The medal fields change only when medal info is present. Otherwise they keep their
            // previous values, and medalImg is static, so it carries over from an earlier room.
            if (enterRoom.getData().getUserMedalInfo()!=null){
                hasMedal = enterRoom.getData().getUserMedalInfo().getHasMedal();
                medalImg = enterRoom.getData().getUserMedalInfo().getMedalImg();        //图片
                medalLevel = enterRoom.getData().getUserMedalInfo().getMedalLevel();    //勋章等级
                medalName = enterRoom.getData().getUserMedalInfo().getMedalName();      //勋章名称
                // The guard entry effect is kept only when hasMedal is "1". Any other value clears
                // it to an empty string.
                if (hasMedal.equals("1")){
                    guardEnterRoomEffect = enterRoom.getData().getUserMedalInfo().getGuardEnterRoomEffect(); //守护进场特效
                }else {
                    guardEnterRoomEffect ="";
                }
            }
            // These views are looked up only for goddess and pair rooms. In every other room type
            // they stay null, so any code that uses them must check the room type first.
            if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)){
                fjtx = findViewById(R.id.fjtx);
                getFjtx();
            }
            if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)){
                ivStart = findViewById(R.id.iv_start);
                ivMainStart = findViewById(R.id.iv_main_start);
                ivWaitStart = findViewById(R.id.iv_wait_start);
                mainChatStart = findViewById(R.id.main_chat_start);
                chatStart = findViewById(R.id.chat_start);
                mainSelectStart = findViewById(R.id.main_select_start);
                selectStart = findViewById(R.id.select_start);
                ivMainEnd = findViewById(R.id.iv_main_end);
                ivMainYhEnd = findViewById(R.id.iv_mainyonghu_end);
                getRoomCurProcess(enterRoom.getData().getRoomInfo().getRoomId());
            }
            view_yinyueku.setVisibility(View.GONE);
            mIsFreeMic = enterRoom.getData().getRoomInfo().isFreeMicInd();//免费上麦

            // Both display settings keep their default of false unless the key has been saved
            // before.
            if (SPUtils.getInstance().contains("Gifteffects")) {
                //取值
                Gifteffects = SPUtils.getInstance().getBoolean("Gifteffects");
            }
            if (SPUtils.getInstance().contains("headset")){
                headset = SPUtils.getInstance().getBoolean("headset");
            }
            textName.setText(uidRoomName);
            textId.setText(showRoomUId+"");
            textType.setText(enterRoom.getData().getRoomInfo().getRoomName());
            textNum.setText("" + JsonUtil.formatPlayCount(enterRoom.getData().getRoomInfo().getHot()));
            // FM rooms show the owner's avatar and load the frame from the first item of wares
            // type 2. When that list is empty the frame is left unchanged. All other rooms show
            // the room cover.
            if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                loadImage(mImgRoomHead, enterRoom.getData().getOwner().getHeadimgurl(), R.mipmap.no_tou);
                RxUtils.loading(commonModel.getUsingWares(LoginSession.getLoginData().getUserId(), 2), this).
                        subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean.getData()==null)return;
                                String entity = com.um.qianqian.utils.AESHelper.decryptString(bean.getData().toString());
                                entity = "{\"code\":1,\"data\":" + entity + "}";
                                UsingWaresBean waresBean = com.um.qianqian.utils.JsonUtil.parseJSON(entity, UsingWaresBean.class);
                                if (waresBean.getCode() == 1 && waresBean.getData() != null && waresBean.getData().size() > 0) {
                                    Glide.with(getApplicationContext()).load(((UsingWaresItem) waresBean.getData().get(0)).getWaresImage()).into(imgXiangKuang);
                                }
                            }
                        });
            } else {
                loadImage(mImgRoomHead, uidRoomCover, R.mipmap.no_tou);
            }
            loadImageByBg(imgBg, uidBackImg, R.mipmap.new_room_bg);
            // The collection icon is shown in both states. Only the selected state, the image and
            // the label change with keepInd.
            if (enterRoom.getData().isKeepInd()) {
                imgCollection.setSelected(true);
                imgCollection.setVisibility(View.VISIBLE);
                imgCollection.setImageResource(R.mipmap.qianqian_vector);
                tv_shoucang.setText("取消");
            } else {
                imgCollection.setSelected(false);
                imgCollection.setVisibility(View.VISIBLE);
                imgCollection.setImageResource(R.mipmap.qianqian_qushoucang);
                tv_shoucang.setText("收藏");
            }

            // The default notice is used when the room intro is null or empty.
            String mRoomNotice = "欢迎来到我的房间~,希望你玩的开心~";
            if (!TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomIntro())) {
                mRoomNotice = enterRoom.getData().getRoomInfo().getRoomIntro();
            }

            roomMessageAdapter = new RoomMessageAdapter(this,uid);
            RoomHelper.initRecyclerViewAndTitle(this,recyclerView,roomMessageAdapter,enterRoom.getData().getRoomInfo().getRoomWelcome(),mRoomNotice,enterRoom.getData().getRoomInfo().getRoomType(),userType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            // Stacking from the end keeps the newest messages at the bottom and the list anchored
            // there.
            layoutManager.setStackFromEnd(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            if (SPUtils.getInstance().contains("historyMsg")){
                Gson gson = new Gson();
                String s = "{\"code\":1,\"data\":"+SPUtils.getInstance().getString("historyMsg")+"}";
                Log.d("生命周期",s);
                // The list is raw, so each element is turned back into JSON with Gson and parsed
                // again as a MessageBean before it is replayed.
                List messss = JsonUtil.parseJSON(s, MesssList.class).getData();
                for(int i=0;i<messss.size();i++){
                    RoomHelper.refreshAdapter(JsonUtil.parseJSON(gson.toJson(messss.get(i)), MessageBean.class), isSlide,recyclerView,roomMessageAdapter);
                }
            }else {
                recyclerView.setAdapter(roomMessageAdapter);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // isSlide is true only while the list is idle. refreshAdapter receives this
                    // flag for each incoming message.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        isSlide = true;
                    }else {
                        isSlide = false;
                    }
                }
            });


            roomMessageAdapter.setOnItemChildClickListener((adapter,  view,  position) -> onMessageItemClick(adapter,view,position));
            //初始化IM监听
            v2TIMSDKListener = new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    super.onConnecting();
                    Log.d("自动退出房间","连接中");
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    //判断是否在房间内
                    RxUtils.loading(commonModel.isInRoom(roomId)).subscribe(new ErrorHandleSubscriber<IsInRoomBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(IsInRoomBean isInRoomBean) {
                            Log.d("自动退出房间","自动退出");
                            if (isInRoomBean.getCode() == 1) {
                                if(isInRoomBean.getData() == 0) { //退出房间
                                    layoutRoom(roomId);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    Log.d("自动退出房间","连接失败");
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }
            };
            if (v2TIMSDKListener != null) {
                V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
            }
            V2TIMManager.getInstance().addIMSDKListener(v2TIMSDKListener);
        }else {
            // Without room data the screen cannot be set up, so it closes at once.
            finish();
        }
    }


    /**
     * 获取分享房间链接
     */
    private void initRoomLink() {
        // Missing room data returns without a request. mRoomLinkUrl stays unset until the server
        // replies with code 1.
        if (enterRoom == null || (enterRoom.getData() == null||enterRoom.getData().getRoomInfo()==null)){
            return;
        }
        RoomLinkEntity entity = new RoomLinkEntity(enterRoom.getData().getRoomInfo().getRoomId());
        RxUtils.loading(commonModel.getShareRoomLink(entity), this)
                .subscribe(new ErrorHandleSubscriber<RoomLinkBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomLinkBean bean) {
                        if (bean.getCode() == 1) {
                            mRoomLinkUrl = bean.getData();
                        }
                    }
                });
    }

}
