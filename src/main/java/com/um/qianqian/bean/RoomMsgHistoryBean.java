/*
 * Holds a list of room message records, each record a flat set of text, numeric and list values
 * with one getter and one setter per field. Neither class has any logic, so each value reads back
 * exactly as it was last set, or as the Java default when nothing was set: null for the String and
 * List fields, 0 for the int fields.
 */
package com.um.qianqian.bean;

import java.util.List;

public class RoomMsgHistoryBean {

    /**
     * Null until setData is called. getData hands back the same list object it was given, so
     * adding to or clearing the returned list changes what this bean holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created as new RoomMsgHistoryBean.DataBean()
     * without an enclosing RoomMsgHistoryBean. Its setters store values with no checks, trimming
     * or conversion, so an empty String and null stay distinct.
     */
    public static class DataBean {

        private String chatBubble;
        private String headimgurl;
        private String name;
        /**
         * msgTyppe, msgType and messageType are three separate fields, each with its own
         * accessors. Setting one leaves the other two untouched, so code that reads a record's
         * kind must use the same accessor as the code that filled it.
         */
        private String msgTyppe;
        private String user_id;
        private String message;
        private String exp;
        private String nick_color;
        private String chatCard;
        /**
         * screen_taboo, position and closeMsg, like closeGift, are primitive ints. An unset value
         * reads as 0 and cannot be told apart from an explicit 0, whereas an unset String field
         * reads as null.
         */
        private int screen_taboo;
        private int position;
        private int closeMsg;
        private String box_class;
        private String nickName;
        private String cp_tx;
        private String vip_tx;
        /**
         * The to-prefixed fields sit beside user_id, nickName, nick_color and headimgurl as a
         * second set of user values. Nothing in this class links the two sets or requires both to
         * be filled.
         */
        private String toUser_id;
        private String toNickName;
        private String toNick_color;
        private String toheadimgurl;
        private String up_mic_user_id;
        private String msgType;
        /**
         * hot is kept as a String, not a number. Any arithmetic or numeric sorting needs the
         * caller to parse it, and a non-numeric value only fails at that parse.
         */
        private String hot;
        private int closeGift;
        private String nicknameWidget;
        private String badge;
        private String headFrame;
        private String carId;
        private String cp_xssm;
        private String micFrame;
        private String entryEffect;
        /**
         * The element type is a wildcard, so callers get List<?> back and must cast or inspect
         * each element themselves. Nothing here states what the elements are.
         */
        private List<?> awardList;
        /**
         * The elements are Integer objects, so a single entry may be null and is unboxed only when
         * a caller reads it as an int; a null entry read as int throws NullPointerException.
         */
        private List<Integer> location;
        private String messageType;

        public List<?> getAwardList() {
            return awardList;
        }

        public void setAwardList(List<?> awardList) {
            this.awardList = awardList;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getBox_class() {
            return box_class;
        }

        public void setBox_class(String box_class) {
            this.box_class = box_class;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getChatBubble() {
            return chatBubble;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public String getChatCard() {
            return chatCard;
        }

        public void setChatCard(String chatCard) {
            this.chatCard = chatCard;
        }

        public int getCloseGift() {
            return closeGift;
        }

        public void setCloseGift(int closeGift) {
            this.closeGift = closeGift;
        }

        public int getCloseMsg() {
            return closeMsg;
        }

        public void setCloseMsg(int closeMsg) {
            this.closeMsg = closeMsg;
        }

        public String getCp_tx() {
            return cp_tx;
        }

        public void setCp_tx(String cp_tx) {
            this.cp_tx = cp_tx;
        }

        public String getCp_xssm() {
            return cp_xssm;
        }

        public void setCp_xssm(String cp_xssm) {
            this.cp_xssm = cp_xssm;
        }

        public String getEntryEffect() {
            return entryEffect;
        }

        public void setEntryEffect(String entryEffect) {
            this.entryEffect = entryEffect;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public List<Integer> getLocation() {
            return location;
        }

        public void setLocation(List<Integer> location) {
            this.location = location;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMicFrame() {
            return micFrame;
        }

        public void setMicFrame(String micFrame) {
            this.micFrame = micFrame;
        }

        /**
         * Reads msgType alone. It is independent of getMsgTyppe and getMessageType, and neither of
         * those falls back to this value.
         */
        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        /**
         * Returns only msgTyppe. It does not fall back to msgType or messageType when this field
         * is null.
         */
        public String getMsgTyppe() {
            return msgTyppe;
        }

        public void setMsgTyppe(String msgTyppe) {
            this.msgTyppe = msgTyppe;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNick_color() {
            return nick_color;
        }

        public void setNick_color(String nick_color) {
            this.nick_color = nick_color;
        }

        public String getNicknameWidget() {
            return nicknameWidget;
        }

        public void setNicknameWidget(String nicknameWidget) {
            this.nicknameWidget = nicknameWidget;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getScreen_taboo() {
            return screen_taboo;
        }

        public void setScreen_taboo(int screen_taboo) {
            this.screen_taboo = screen_taboo;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getToNick_color() {
            return toNick_color;
        }

        public void setToNick_color(String toNick_color) {
            this.toNick_color = toNick_color;
        }

        public String getToUser_id() {
            return toUser_id;
        }

        public void setToUser_id(String toUser_id) {
            this.toUser_id = toUser_id;
        }

        public String getToheadimgurl() {
            return toheadimgurl;
        }

        public void setToheadimgurl(String toheadimgurl) {
            this.toheadimgurl = toheadimgurl;
        }

        public String getUp_mic_user_id() {
            return up_mic_user_id;
        }

        public void setUp_mic_user_id(String up_mic_user_id) {
            this.up_mic_user_id = up_mic_user_id;
        }

        /**
         * user_id is a String, so comparing ids between records needs equals rather than ==.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVip_tx() {
            return vip_tx;
        }

        public void setVip_tx(String vip_tx) {
            this.vip_tx = vip_tx;
        }
    }
}
