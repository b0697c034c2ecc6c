package com.um.qianqian.bean;

import java.util.List;

public class MessageBean {

    private String messageType;
    private String up_mic_user_id;
    private String user_id;
    private String message;
    private int position;
    private String nickName;
    private String room_type;
    private String msgTyppe;
    public String type;
    private String hasMedal;
    private String medalImg;
    private String medalName;
    private String medalLevel;
    private String guardEnterRoomEffect;
    public String nick_color;
    public String badge;
    private String entryEffect;
    private List<com.um.qianqian.bean.gift.SendGiftByUsersBean.DataBean> giftData;
    private String user_type;
    private String headFrameSlogans;
    public String headimgurl;
    public String headFrame;
    private String carId;
    public String toNickName;
    public String toNick_color;
    public String toheadimgurl;
    public String toUser_id;
    public String cp_xssm;
    private String micFrameSlogans;
    private String chatBubble;
    private String nicknameWidget;
    public int[] location = new int[2];
    public List<Data> userInfo;
    public String show_img;
    private String msgType;
    public String show_gif_img;
    public String giftNum;
    public String e_name;
    public List<com.um.qianqian.bean.gift.SendGiftByUsersBean.DataBean> receiverData;
    public String name;
    private int closeGift;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getUp_mic_user_id() {
        return up_mic_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getMsgTyppe() {
        return msgTyppe;
    }

    public void setMsgTyppe(String msgTyppe) {
        this.msgTyppe = msgTyppe;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHasMedal() {
        return hasMedal;
    }

    public void setHasMedal(String hasMedal) {
        this.hasMedal = hasMedal;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(String medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setGuardEnterRoomEffect(String guardEnterRoomEffect) {
        this.guardEnterRoomEffect = guardEnterRoomEffect;
    }

    public void setNick_color(String nick_color) {
        this.nick_color = nick_color;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getEntryEffect() {
        return entryEffect;
    }

    public void setEntryEffect(String entryEffect) {
        this.entryEffect = entryEffect;
    }

    public List<com.um.qianqian.bean.gift.SendGiftByUsersBean.DataBean> getGiftData() {
        return giftData;
    }

    public void setGiftData(List<com.um.qianqian.bean.gift.SendGiftByUsersBean.DataBean> giftData) {
        this.giftData = giftData;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getHeadFrameSlogans() {
        return headFrameSlogans;
    }

    public void setHeadFrameSlogans(String headFrameSlogans) {
        this.headFrameSlogans = headFrameSlogans;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setMicFrameSlogans(String micFrameSlogans) {
        this.micFrameSlogans = micFrameSlogans;
    }

    public void setChatBubble(String chatBubble) {
        this.chatBubble = chatBubble;
    }

    public String getNicknameWidget() {
        return nicknameWidget;
    }

    public void setNicknameWidget(String nicknameWidget) {
        this.nicknameWidget = nicknameWidget;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setCloseGift(int closeGift) {
        this.closeGift = closeGift;
    }

    public static class Data {

        public String userId;
        public String nickname;
        public String toNick_color;
        public String headimgurl;
    }
}
