package com.um.qianqian.activity.room;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.DialogBean;
import com.um.qianqian.bean.FangJianInfoBean;
import com.um.qianqian.bean.LaheiJinyanBean;
import com.um.qianqian.bean.MaiXuListBean;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.PaiMaiBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.RedMsgListBean;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.RestCustomDataBean;
import com.um.qianqian.bean.RoomlaheiBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for room screens. It keeps room state filled from server-pushed group commands and
 * dispatches those commands by cmdId to subclass hooks such as initSeatList, initPaiMai, initGift
 * and joinCar.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {

    TextView tv_renshu;
    RecyclerView recyclerView;
    public RoomMessageAdapter roomMessageAdapter;
    /**
     * Static, so the TRTC instance is shared across room activities and may be null when none has
     * been set.
     */
    public static TRTCCloud mTRTCCloud;
    ImageView imgBg;
    RoundedImageView mImgRoomHead;
    TextView textName, textNum;
    /**
     * Static and shared; an empty string matches no group, so commands are ignored until a room id
     * is set.
     */
    public static String roomId = "";
    ImageView fjtx;
    private String medalName;
    private String medalLevel;
    public static String medalImg;

    private List<RedMsgListBean.ListBean> redMsgList = new ArrayList<>();
    ImageView imgShangmai;
    TextView textNums;
    private boolean isSlide = true;
    String EntryEffect = "";
    TextView red_msg;

    /**
     * Static, so the PK flag persists across activity instances until an update or other code
     * changes it.
     */
    public static boolean pkInd = false;
    private long forbiddenExpireTime;
    private int forbiddenUserId;
    private String guardEnterRoomEffect;
    public String uidRoomId = "";
    public String uidRoomName = "";
    public String uidRoomIntro = "";
    public String uidRoomCover = "";
    public String uidBackImg = "";
    public String uidRoomWelcome = "";
    public String uidRoomPass = "";
    public String userType = "";
    public String hasMedal = "0";
    public boolean isOnSeat = false;
    private boolean alljinyan = false;
    private boolean roomPrivacyInd = false;
    private boolean mIsFreeMic = false;
    private boolean forbiddenInd = false;
    private String userTypeStr = "";

    public static int micLinkSwitchInd = 0; //连麦开关

    int dataChangeType = 0;
    /**
     * Commands are handled only when groupID equals the current roomId; unknown cmdIds fall
     * through the switch without effect.
     */
    private V2TIMGroupListener mTIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            // preMsgHandler sees every payload, from any group, before parsing, the null checks
            // and the room filter below, so it also gets messages for other rooms and unparseable
            // data.
            preMsgHandler(groupID, customData);

            super.onReceiveRESTCustomData(groupID, customData);

            Log.d("后台群主消息", "基类房间接收的id" + groupID + "接收的消息：" + " = " + new String(customData));
            // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
            String s = new String(customData);
            RestCustomDataBean restCustomDataBean = JSON.parseObject(s, RestCustomDataBean.class);
            // Payloads that do not parse, or that have no cmdId, are dropped without any action.
            if (restCustomDataBean == null) {
                return;
            }
            if (restCustomDataBean.getCmdId() == null) {
                return;
            }
            // Only commands for the current room are handled
            if (groupID.equals(roomId)) {

                switch (restCustomDataBean.getCmdId()) {
                    case "1020"://房间信息更新
                        FangJianInfoBean fangJianInfoBean = JsonUtil.parseJSON(s, FangJianInfoBean.class);
                        FangJianInfoBean.DataBean.RoomInfoBean roominfo = fangJianInfoBean.getData().getRoomInfo();
                        // Each field changes only when its key name appears somewhere in the raw
                        // payload text, so a partial update leaves every unnamed field at its
                        // previous value.
                        if (s.contains("hot")) {
                            textNum.setText(JsonUtil.formatPlayCount(roominfo.getHot()) + "");
                        }
                        // The online count is shown only above 30; at 30 or fewer the label keeps
                        // whatever text it had.
                        if (s.contains("onlineCount") && roominfo.getOnlineCount() > 30) {//大于30开始展示
                            tv_renshu.setText(roominfo.getOnlineCount() + "");

                        }

                        // Medal fields change only when the update targets the logged-in user; the
                        // numeric user id is turned into a string to compare with
                        // medalChangeUserId.
                        if (s.contains("medalChangeUserId") && roominfo.getMedalChangeUserId().equals(LoginSession.getLoginData().getUserId() + "")) {
                            if (s.contains("medalImg")) {
                                medalImg = roominfo.getMedalImg();
                            }
                            if (s.contains("medalLevel")) {
                                medalLevel = roominfo.getMedalLevel();
                            }
                            if (s.contains("medalName")) {
                                medalName = roominfo.getMedalName();
                            }
                        }

                        // roomId is static and is checked against groupID above, so once it
                        // changes, later commands are accepted only for the new room id.
                        if (s.contains("roomId")) {
                            roomId = roominfo.getRoomId();
                            uidRoomId = roominfo.getRoomId();
                        }
                        if (s.contains("roomName")) {
                            uidRoomName = roominfo.getRoomName();
                            textName.setText(roominfo.getRoomName());
                        }
                        if (s.contains("roomIntro")) {
                            uidRoomIntro = roominfo.getRoomIntro();
                        }
                        if (s.contains("roomWelcome")) {
                            uidRoomWelcome = roominfo.getRoomWelcome();
                        }
                        if (s.contains("screenTabooInd")) {
                            alljinyan = roominfo.isScreenTabooInd();
                        }


                        if (s.contains("freeMicInd")) {
                            mIsFreeMic = roominfo.isFreeMicInd();
                        }
                        if (s.contains("micLinkSwitchInd")) {
                            // The flag is kept as an int, 1 for on and 0 for off, in the shared
                            // static field.
                            micLinkSwitchInd = roominfo.isMicLinkSwitchInd() ? 1 : 0;
                        }
                        if (s.contains("roomPrivacyInd")) {
                            roomPrivacyInd = roominfo.isRoomPrivacyInd();
                        }
                        if (s.contains("roomCover")) {
                            uidRoomCover = roominfo.getRoomCover();
                            loadImage(mImgRoomHead, roominfo.getRoomCover(), R.mipmap.no_tou);
                        }
                        if (s.contains("roomPass")) {
                            uidRoomPass = roominfo.getRoomPass();
                        }
                        if (s.contains("pkInd")) {
                            pkInd = roominfo.isPkInd();
                        }
                        if (s.contains("forbiddenInd")) {
                            forbiddenInd = roominfo.isForbiddenInd();
                        }
                        if (s.contains("forbiddenUserId")) {
                            forbiddenUserId = roominfo.getForbiddenUserId();
                        }
                        if (s.contains("expireTime")) {
                            forbiddenExpireTime = roominfo.getExpireTime();
                        }

                        if (s.contains("backgroundImg")) {
                            uidBackImg = roominfo.getBackgroundImg();
                            loadImageByBg(imgBg, uidBackImg, R.mipmap.new_room_bg);
                        }

                        break;
                    case "1021"://房间角色变更
                        // Role changes apply only to the logged-in user. Known roles map to codes
                        // "1" to "4"; any other role maps to "5".
                        if (restCustomDataBean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                            userType = restCustomDataBean.getData().getCurrentUserType();
                            if (userType.equals(RoomType2.ROLE_ACE)) {
                                userTypeStr = "1";
                            } else if (userType.equals(RoomType2.ROLE_ADMIN)) {
                                userTypeStr = "2";
                            } else if (userType.equals(RoomType2.ROLE_HOST)) {
                                userTypeStr = "3";
                            } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                                userTypeStr = "4";
                            } else {
                                userTypeStr = "5";
                            }
                        }
                        break;
                    case "5001":
                        String url1 = restCustomDataBean.getData().getHeadimgurl();
                        loadImage(fjtx, url1, R.mipmap.fjtxzw);
                        break;
                    case "1006":
                        // Command 1006 leaves the room for every receiver, while 1010 below leaves
                        // only when the kicked user id matches the logged-in user.
                        layoutRoom(roomId);
                        break;
                    case "1010"://被踢出房间
                        if (restCustomDataBean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                            layoutRoom(roomId);
                            toast("您被踢出房间");
                        }
                        break;
                    case "1022":
                        // Only action types 1 and 2 post the leave message, and only when userInfo
                        // is present. Name, colour, badge and id come from that userInfo.
                        if (restCustomDataBean.getData().getActionType() == 2 || restCustomDataBean.getData().getActionType() == 1) {
                            if (restCustomDataBean.getData().getUserInfo() != null) {
                                MessageBean messageBean1 = new MessageBean();
                                messageBean1.setMessageType("3");
                                messageBean1.setMessage("离开房间");
                                messageBean1.setType("1");
                                messageBean1.setHasMedal(hasMedal);
                                messageBean1.setMedalImg(medalImg);
                                messageBean1.setMedalName(medalName);
                                messageBean1.setMedalLevel(medalLevel);
                                messageBean1.setGuardEnterRoomEffect(guardEnterRoomEffect);
                                messageBean1.setNick_color(restCustomDataBean.getData().getUserInfo().getNickColor());
                                messageBean1.setBadge(restCustomDataBean.getData().getUserInfo().getBadge());
                                messageBean1.setNickName(restCustomDataBean.getData().getUserInfo().getNickName());
                                messageBean1.setEntryEffect(EntryEffect);
                                messageBean1.setUser_id(String.valueOf(restCustomDataBean.getData().getUserInfo().getUserId()));
                                RoomHelper.refreshAdapter(messageBean1, isSlide, recyclerView, roomMessageAdapter);
                            }
                        }
                        break;
                    case "1019":
                        MaiXuListBean maiXuListBean = JsonUtil.parseJSON(s, MaiXuListBean.class);
                        // dataChangeType is stored even when the seat list is empty, though then
                        // initSeatList is not called and the seats on screen stay as they were.
                        dataChangeType = maiXuListBean.getData().getDataChangeType();
                        List<MaiXuListBean.DataBean.SeatListBean> seatList = maiXuListBean.getData().getSeatList();
                        if (seatList != null && seatList.size() > 0) {
                            JSONArray maixuArr = new JSONArray();
                            for (int i = 0; i < seatList.size(); i++) {
                                JSONObject maixuObject = new JSONObject();
                                maixuObject.put("roomId", seatList.get(i).getRoomId());
                                maixuObject.put("userId", seatList.get(i).getUserId());
                                maixuObject.put("enabled", seatList.get(i).isEnabled());
                                maixuObject.put("micEnabled", seatList.get(i).isMicEnabled());
                                maixuObject.put("position", seatList.get(i).getPosition());
                                maixuObject.put("nickname", seatList.get(i).getNickname());
                                maixuObject.put("headImgUrl", seatList.get(i).getHeadImgUrl());
                                maixuObject.put("level", seatList.get(i).getLevel());
                                maixuObject.put("sex", seatList.get(i).getSex());
                                maixuObject.put("uid", seatList.get(i).getUid());
                                // Slogan keys are added only when non-null, so a seat without
                                // slogans has no such key in the rebuilt JSON.
                                if (seatList.get(i).getHeadFrameSlogans() != null) {
                                    maixuObject.put("headFrameSlogans", seatList.get(i).getHeadFrameSlogans());
                                }
                                if (seatList.get(i).getMicFrameSlogans() != null) {
                                    maixuObject.put("micFrameSlogans", seatList.get(i).getMicFrameSlogans());
                                }
                                maixuObject.put("headFrame", seatList.get(i).getHeadFrame());
                                maixuObject.put("micFrame", seatList.get(i).getMicFrame());
                                maixuObject.put("micVoiceFrame", seatList.get(i).getMicVoiceFrame());
                                maixuObject.put("userType", seatList.get(i).getUserType());
                                // The key check runs on the whole payload, not on this seat. If
                                // "giftMagnetValue" is absent everywhere, every seat gets 0.
                                if (s.contains("giftMagnetValue")) {
                                    maixuObject.put("giftMagnetValue", seatList.get(i).getGiftMagnetValue());
                                } else {
                                    maixuObject.put("giftMagnetValue", 0);
                                }
                                if (s.contains("pairChooseStatus")) {
                                    maixuObject.put("pairChooseStatus", seatList.get(i).getPairChooseStatus());
                                } else {
                                    maixuObject.put("pairChooseStatus", 0);
                                }
                                maixuObject.put("seatMicAbleStatus", seatList.get(i).getSeatMicAbleStatus());
                                maixuObject.put("userMicAbleStatus", seatList.get(i).getUserMicAbleStatus());
                                maixuObject.put("userMicStatus", seatList.get(i).getUserMicStatus());
                                maixuArr.add(maixuObject);
                            }
                            String mmsg = maixuArr.toJSONString();
                            // Seat objects are wrapped as {"code":1,"data":[...]} so the same
                            // Microphone parser can read them. For example, two seats give a data
                            // array of two entries.
                            Microphone microphone = JsonUtil.parseJSON("{\"code\":1,\"data\":" + mmsg + "}", Microphone.class);
                            List<Microphone.DataBean> mMicrophone = microphone.getData();
                            Log.d("音浪列表", new Gson().toJson(mMicrophone));
                            if (mMicrophone != null && mMicrophone.size() > 0) {
                                initSeatList(mMicrophone);
                            }
                        }
                        break;

                    case "1017"://麦序队列
                        PaiMaiBean paiMaiBean = JsonUtil.parseJSON(s, PaiMaiBean.class);
                        List<PaiMaiBean.DataBean.WaitListBean> waitList = paiMaiBean.getData().getWaitList();
                        FMromglistBean bean;
                        if (waitList != null && waitList.size() > 0) {
                            JSONArray array2 = new JSONArray();
                            for (int i = 0; i < waitList.size(); i++) {
                                // For roles ACE, ADMIN and HOST, red_msg is shown when redMsgList
                                // is empty, or when any waiting user differs from the first entry
                                // of redMsgList. It is never hidden here.
                                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                                    if (redMsgList != null && redMsgList.size() > 0) {
                                        if (redMsgList.size() > 0) {
                                            if (waitList.get(i).getUserId() != redMsgList.get(0).getUserId()) {
                                                red_msg.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        red_msg.setVisibility(View.VISIBLE);
                                    }
                                }
                                JSONObject object = new JSONObject();
                                object.put("id", waitList.get(i).getId());
                                object.put("roomId", waitList.get(i).getRoomId());
                                object.put("userId", waitList.get(i).getUserId());
                                object.put("nickname", waitList.get(i).getNickname());
                                object.put("createdAt", waitList.get(i).getCreatedAt());
                                object.put("headimgurl", waitList.get(i).getHeadimgurl());
                                object.put("sequenceNo", waitList.get(i).getSequenceNo());
                                object.put("level", waitList.get(i).getLevel());
                                object.put("sex", waitList.get(i).getSex());
                                object.put("uid", waitList.get(i).getUid());
                                array2.add(object);
                            }
                            String msg = array2.toJSONString();

                            bean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + msg + "}", FMromglistBean.class);
                            initPaiMai(bean);
                        } else {//麦序为0
                            textNums.setVisibility(View.GONE);
                            imgShangmai.setVisibility(View.VISIBLE);
                            if (isOnSeat) {
                                imgShangmai.setSelected(true);
                            } else {
                                imgShangmai.setSelected(false);
                            }
                            bean = JsonUtil.parseJSON("{\"code\":1,\"data\":[]}", FMromglistBean.class);
                        }
                        // sortAdapter is static and exists only while the popup has been built, so
                        // the queue is pushed to it only in that case.
                        if (NewRoomSortPop.sortAdapter != null) {
                            NewRoomSortPop.sortAdapter.setNewData(bean.getData());
                            NewRoomSortPop.sortAdapter.notifyDataSetChanged();
                        }
                        break;

                    case "1023"://送礼物
                        String remindOptions = restCustomDataBean.getData().getGiftDataNew();
                        // giftDataNew holds JSON data text and is wrapped as {"code":1,"data":...}
                        // before parsing into SendGiftByUsersBean.
                        SendGiftByUsersBean sendGiftByUsersBeansonggift = JsonUtil.parseJSON("{\"code\":1,\"data\":" + remindOptions + "}", SendGiftByUsersBean.class);
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(restCustomDataBean.getData().getUser_id());
                        messageBean.setGiftData(sendGiftByUsersBeansonggift.getData());
                        messageBean.setMessageType("4");
                        // user_type comes from the local user's own role code, set by command
                        // 1021, not from the payload.
                        messageBean.setUser_type(userTypeStr);
                        messageBean.setHeadFrameSlogans(restCustomDataBean.getData().getHeadFrameSlogans());
                        messageBean.setNickName(restCustomDataBean.getData().getNickName());
                        messageBean.setHeadimgurl(restCustomDataBean.getData().getHeadimgurl());
                        messageBean.setHeadFrame(restCustomDataBean.getData().getHeadFrame());
                        messageBean.setBadge(restCustomDataBean.getData().getBadge());

                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        initGift(sendGiftByUsersBeansonggift.getData());
                        break;
                    case "2009":
                        if (LoginSession.getLoginData().getUserId() == restCustomDataBean.getData().getUserId()) {
                            // The car is joined only by the user named in the payload.
                            joinCar(restCustomDataBean.getData().getCarId());
                        }
                        break;
                    case "3001":
                        // PK status 3 connects to the guest room, 4 and 5 disconnect from it
                        int pkStatus = restCustomDataBean.getData().getPkStatus();
                        // mTRTCCloud is static and may be unset, so both the connect and the
                        // disconnect calls are skipped when it is null.
                        if (pkStatus == 3) {
                            JSONObject connectObject = new JSONObject();
                            // ConnectOtherRoom takes a JSON string naming the guest room
                            // (strRoomId) and that room's user id.
                            connectObject.put("strRoomId", restCustomDataBean.getData().getGuestInfo().getRoomId());
                            connectObject.put("userId", restCustomDataBean.getData().getGuestInfo().getUserId());
                            if (mTRTCCloud != null) {
                                mTRTCCloud.ConnectOtherRoom(connectObject.toString());
                            }
                        } else if (pkStatus == 4 || pkStatus == 5) {
                            if (mTRTCCloud != null) {
                                mTRTCCloud.DisconnectOtherRoom();
                            }
                        }
                        break;
                }
            }
        }
    };
    String Uuuid = "";
    private ArrayList<ImageItem> selImageList1 = new ArrayList<>();
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();
    String adavideopath = "";
    private List<ReportBean.DataBean> jvlist = new ArrayList<>();
    private String jvbaoid = "";

    /**
     * Upper limit of 5 for images picked through the add-picture flow.
     */
    private int maxSelectNum = 5;
    /**
     * Tapping the add-picture cell in TopImageAdapter opens the picker popup through showPop.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };
    private ArrayList<String> headImageList = new ArrayList<>();
    private String headString1 = "";
    private ArrayList<String> imgs = new ArrayList<>();
    private String upvideopath = "";
    String lablerecyc1 = "";
    int shichang = 0;
    String time = "";
    private List<RoomlaheiBean.getdata> lhlist = new ArrayList<>();
    String shareUrl = "";
    String shareTitle = "";
    String shareText = "";
    List<DialogBean> sharelistbut = new ArrayList<DialogBean>();
    private int yemapage = 1;
    private PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    private int topid = 2;
    List<LaheiJinyanBean.DataBean> jinyan = new ArrayList<>();
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    List<V2TIMGroupMemberFullInfo> usersBeans = new ArrayList<>();
    List<MessageConversationBean> usersSortBeans = new ArrayList<>();
    final Handler handler11 = new Handler();

}
