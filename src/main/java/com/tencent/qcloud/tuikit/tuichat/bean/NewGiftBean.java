/*
 * Holds the payload of a gift chat message: a business ID and one nested DataBean with sender
 * display details and gift data. CustomGiftMessageBean fills it from the message's custom JSON and
 * reads show_img and giftDataNew from data. It then parses giftDataNew itself as the list of gifts
 * that were sent. The class only stores values and applies no checks.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class NewGiftBean {

    /**
     * Null until set or parsed, and getData returns it as is, so callers reading nested fields
     * must cope with a missing data object.
     */
    private DataBean data;
    private String businessID;

    public String getBusinessID() {
        return businessID;
    }

    public DataBean getData() {
        return data;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * CustomGiftMessageBean serializes this class with Gson for its log. Gson's default naming
     * takes JSON keys from these field names exactly as written, so the mix of snake_case and
     * camelCase spellings decides which keys line up.
     */
    public static class DataBean {

        private String show_img;
        private String badge;
        private String nick_color;
        /**
         * Holds JSON text, not an object. CustomGiftMessageBean splices it in as the value of a
         * data key and parses the result as SendUsersBean, so it has to be a JSON array of gift
         * records or null.
         */
        private String giftDataNew;
        private String nickName;
        private String headFrame;
        private String headimgurl;
        private String nicknameWidget;
        private String chatBubble;
        /**
         * The numeric IDs are primitives, so a value that is never set stays 0 rather than null.
         */
        private int receiveUserId;
        private String show_gif_img;
        private int user_id;

        public String getBadge() {
            return badge;
        }

        public String getChatBubble() {
            return chatBubble;
        }

        public String getGiftDataNew() {
            return giftDataNew;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNick_color() {
            return nick_color;
        }

        public String getNicknameWidget() {
            return nicknameWidget;
        }

        public int getReceiveUserId() {
            return receiveUserId;
        }

        public String getShow_gif_img() {
            return show_gif_img;
        }

        public String getShow_img() {
            return show_img;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public void setGiftDataNew(String giftDataNew) {
            this.giftDataNew = giftDataNew;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNick_color(String nick_color) {
            this.nick_color = nick_color;
        }

        public void setNicknameWidget(String nicknameWidget) {
            this.nicknameWidget = nicknameWidget;
        }

        public void setReceiveUserId(int receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setShow_gif_img(String show_gif_img) {
            this.show_gif_img = show_gif_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
