/*
 * Holds a response made of an int code and a list of DataBean entries, where each entry carries
 * message text, sender and recipient display fields, a few int flags and a nested list of
 * GiftDataBean gift records. The three levels nest only by holding one another in fields or lists,
 * and no method here reads or combines more than one field. Each getter returns its field and each
 * setter stores its argument as given, with no checks, no parsing and no copying of lists. Fields
 * never set keep Java defaults: 0 for int and long, 0.0 for double, and null for String and List.
 */
package com.um.qianqian.bean;

import java.util.List;

public class MesssList {

    /**
     * Defaults to 0 when never set, so an instance that was never filled reports code 0; nothing
     * here gives any code a meaning.
     */
    private int code;
    /**
     * Null until setData runs, so code that loops over getData must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes this
     * bean's contents directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show
     * through getData; passing null resets the field to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One entry of the data list. Most fields are Strings, including exp, medalLevel, hot and the
     * user ids, so any numeric use needs parsing by the caller, with null handled first. The int
     * fields closeGift, screen_taboo, closeMsg and position read 0 when unset. Every field has one
     * getter and one setter that pass the value straight through.
     */
    public static class DataBean {
        /**
         * Kept separate from chatBubble; neither getter falls back to the other, so a reader
         * wanting whichever bubble is present must test both for null.
         */
        private String androidChatBubble;
        /**
         * msgType, msgTyppe and messageType are three independent Strings with their own accessor
         * pairs; filling one leaves the other two null, so a reader must use the one that was
         * actually set.
         */
        private String msgType;
        private String box_class;
        private String carId;
        private String type;
        /**
         * Reads 0 when unset; this class puts no range on the value and gives 0 no meaning apart
         * from other numbers, and the same holds for the other int flags below.
         */
        private int closeGift;
        private String msgTyppe;
        private String exp;
        private String headimgurl;
        private String user_type;
        /**
         * user_id and toUser_id are separate Strings; the to-prefixed fields (toUser_id,
         * toNickName, toNick_color, toheadimgurl) are stored apart from their plain counterparts,
         * and none is filled from another.
         */
        private String user_id;
        private String toUser_id;
        /**
         * name and nickName are two separate fields; getName never falls back to nickName, and
         * getNickName never falls back to name.
         */
        private String name;
        private String message;
        private String messageType;
        private String chatBubble;
        private String medalLevel;
        private String medalName;
        private String badge;
        private String toNick_color;
        private int screen_taboo;
        private String cp_tx;
        private String toNickName;
        private String cp_xssm;
        private String chatCard;
        private int closeMsg;
        private String entryEffect;
        private String nick_color;
        private String vip_tx;

        /**
         * Typed as String rather than boolean, so a check on it compares text, and null has to be
         * handled as a case of its own.
         */
        private String hasMedal;
        private String guardEnterRoomEffect;
        private String toheadimgurl;
        private String medalImg;
        /**
         * Reads 0 when unset, so an entry whose real position is 0 looks the same here as one
         * where position was never given.
         */
        private int position;
        private String headFrame;
        private String headFrameSlogans;
        private String micFrame;
        private String micFrameSlogans;

        private String nickName;
        private String hot;
        /**
         * A String kept apart from user_id; no method here relates the two.
         */
        private String up_mic_user_id;
        //昵称挂件链接
        private String nicknameWidget;
        /**
         * Null until setGiftData runs; each element is a GiftDataBean, and the list reference is
         * held without copying.
         */
        private List<GiftDataBean> giftData;  //礼物信息
        /**
         * Holds boxed Integers with no fixed length or order; an element may be null, and unboxing
         * a null element into an int throws NullPointerException.
         */
        private List<Integer> location;

        /**
         * Because of the wildcard element type, readers see only Object elements and must check
         * and cast each one; nothing here states what type they are.
         */
        private List<?> awardList;

        public String getAndroidChatBubble() {
            return androidChatBubble;
        }

        /**
         * Returns the same wildcard list that was stored; its elements come out typed as Object.
         */
        public List<?> getAwardList() {
            return awardList;
        }

        public String getBadge() {
            return badge;
        }

        public String getBox_class() {
            return box_class;
        }

        public String getCarId() {
            return carId;
        }

        public String getChatBubble() {
            return chatBubble;
        }

        public String getChatCard() {
            return chatCard;
        }

        public int getCloseGift() {
            return closeGift;
        }

        public int getCloseMsg() {
            return closeMsg;
        }

        public String getCp_tx() {
            return cp_tx;
        }

        public String getCp_xssm() {
            return cp_xssm;
        }

        public String getEntryEffect() {
            return entryEffect;
        }

        public String getExp() {
            return exp;
        }

        /**
         * Returns the stored gift list itself, or null if none was set; changes made to it alter
         * this entry.
         */
        public List<GiftDataBean> getGiftData() {
            return giftData;
        }

        public String getGuardEnterRoomEffect() {
            return guardEnterRoomEffect;
        }

        public String getHasMedal() {
            return hasMedal;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getHeadFrameSlogans() {
            return headFrameSlogans;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getHot() {
            return hot;
        }

        /**
         * Returns the stored list, not a copy, or null if setLocation was never called.
         */
        public List<Integer> getLocation() {
            return location;
        }

        public String getMedalImg() {
            return medalImg;
        }

        public String getMedalLevel() {
            return medalLevel;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getMicFrame() {
            return micFrame;
        }

        public String getMicFrameSlogans() {
            return micFrameSlogans;
        }

        public String getMsgType() {
            return msgType;
        }

        /**
         * Reads only msgTyppe; it does not consult msgType or messageType.
         */
        public String getMsgTyppe() {
            return msgTyppe;
        }

        public String getName() {
            return name;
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

        public int getPosition() {
            return position;
        }

        public int getScreen_taboo() {
            return screen_taboo;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getToNick_color() {
            return toNick_color;
        }

        public String getToUser_id() {
            return toUser_id;
        }

        public String getToheadimgurl() {
            return toheadimgurl;
        }

        public String getType() {
            return type;
        }

        public String getUp_mic_user_id() {
            return up_mic_user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getVip_tx() {
            return vip_tx;
        }

        public void setAndroidChatBubble(String androidChatBubble) {
            this.androidChatBubble = androidChatBubble;
        }

        /**
         * Accepts a list of any element type, since the parameter is List<?>, and keeps that
         * reference as is.
         */
        public void setAwardList(List<?> awardList) {
            this.awardList = awardList;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setBox_class(String box_class) {
            this.box_class = box_class;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public void setChatCard(String chatCard) {
            this.chatCard = chatCard;
        }

        public void setCloseGift(int closeGift) {
            this.closeGift = closeGift;
        }

        public void setCloseMsg(int closeMsg) {
            this.closeMsg = closeMsg;
        }

        public void setCp_tx(String cp_tx) {
            this.cp_tx = cp_tx;
        }

        public void setCp_xssm(String cp_xssm) {
            this.cp_xssm = cp_xssm;
        }

        public void setEntryEffect(String entryEffect) {
            this.entryEffect = entryEffect;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        /**
         * Stores the given list reference, so a later change the caller makes to that list is
         * visible through getGiftData.
         */
        public void setGiftData(List<GiftDataBean> giftData) {
            this.giftData = giftData;
        }

        public void setGuardEnterRoomEffect(String guardEnterRoomEffect) {
            this.guardEnterRoomEffect = guardEnterRoomEffect;
        }

        public void setHasMedal(String hasMedal) {
            this.hasMedal = hasMedal;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setHeadFrameSlogans(String headFrameSlogans) {
            this.headFrameSlogans = headFrameSlogans;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        /**
         * Stores the reference without checking its size or its elements for null.
         */
        public void setLocation(List<Integer> location) {
            this.location = location;
        }

        public void setMedalImg(String medalImg) {
            this.medalImg = medalImg;
        }

        public void setMedalLevel(String medalLevel) {
            this.medalLevel = medalLevel;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setMicFrame(String micFrame) {
            this.micFrame = micFrame;
        }

        public void setMicFrameSlogans(String micFrameSlogans) {
            this.micFrameSlogans = micFrameSlogans;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setMsgTyppe(String msgTyppe) {
            this.msgTyppe = msgTyppe;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setPosition(int position) {
            this.position = position;
        }

        public void setScreen_taboo(int screen_taboo) {
            this.screen_taboo = screen_taboo;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public void setToNick_color(String toNick_color) {
            this.toNick_color = toNick_color;
        }

        public void setToUser_id(String toUser_id) {
            this.toUser_id = toUser_id;
        }

        public void setToheadimgurl(String toheadimgurl) {
            this.toheadimgurl = toheadimgurl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUp_mic_user_id(String up_mic_user_id) {
            this.up_mic_user_id = up_mic_user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setVip_tx(String vip_tx) {
            this.vip_tx = vip_tx;
        }

        /**
         * Gift record held in DataBean.giftData. Each field maps to one getter and one setter with
         * no checks; when unset, int and long fields read 0, double fields 0.0 and Strings null.
         */
        public static class GiftDataBean {
            /**
             * Declared as long, so ids above 2147483647 are stored without overflow.
             */
            private long userGiftLogId;
            /**
             * senderUid is a double while senderUserId is an int, and neither is filled from the
             * other. A double holds whole numbers exactly only up to 2^53 (9007199254740992), so
             * larger ids passed through it lose precision.
             */
            private double senderUid;
            /**
             * Typed as a double like senderUid, and independent of receiverUserId.
             */
            private double receiverUid;
            private String receiverHeadImage;
            private int receiverLevel;
            private String receiverName;
            private int receiverUserId;
            private int senderUserId;
            private String senderHeadImage;
            private String senderName;
            private String goodsShowGif;
            private String fullSvga;
            private String batterSvga;
            private int goodsLevel;
            private String name;
            private String giftImage;
            private String roomId;
            /**
             * Reads 0 when unset, which cannot be told apart from an explicit count of 0.
             */
            private int sendCount;
            private int sendLevel;

            public String getBatterSvga() {
                return batterSvga;
            }

            public String getFullSvga() {
                return fullSvga;
            }

            public String getGiftImage() {
                return giftImage;
            }

            public int getGoodsLevel() {
                return goodsLevel;
            }

            public String getGoodsShowGif() {
                return goodsShowGif;
            }

            public String getName() {
                return name;
            }

            public String getReceiverHeadImage() {
                return receiverHeadImage;
            }

            public int getReceiverLevel() {
                return receiverLevel;
            }

            public String getReceiverName() {
                return receiverName;
            }

            /**
             * Returns the raw double; turning it into a whole id needs a cast such as (long)
             * value, which drops any fraction, so 12.7 becomes 12.
             */
            public double getReceiverUid() {
                return receiverUid;
            }

            public int getReceiverUserId() {
                return receiverUserId;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getSendCount() {
                return sendCount;
            }

            public int getSendLevel() {
                return sendLevel;
            }

            public String getSenderHeadImage() {
                return senderHeadImage;
            }

            public String getSenderName() {
                return senderName;
            }

            public double getSenderUid() {
                return senderUid;
            }

            public int getSenderUserId() {
                return senderUserId;
            }

            public long getUserGiftLogId() {
                return userGiftLogId;
            }

            public void setBatterSvga(String batterSvga) {
                this.batterSvga = batterSvga;
            }

            public void setFullSvga(String fullSvga) {
                this.fullSvga = fullSvga;
            }

            public void setGiftImage(String giftImage) {
                this.giftImage = giftImage;
            }

            public void setGoodsLevel(int goodsLevel) {
                this.goodsLevel = goodsLevel;
            }

            public void setGoodsShowGif(String goodsShowGif) {
                this.goodsShowGif = goodsShowGif;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReceiverHeadImage(String receiverHeadImage) {
                this.receiverHeadImage = receiverHeadImage;
            }

            public void setReceiverLevel(int receiverLevel) {
                this.receiverLevel = receiverLevel;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverUid(double receiverUid) {
                this.receiverUid = receiverUid;
            }

            public void setReceiverUserId(int receiverUserId) {
                this.receiverUserId = receiverUserId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setSendCount(int sendCount) {
                this.sendCount = sendCount;
            }

            public void setSendLevel(int sendLevel) {
                this.sendLevel = sendLevel;
            }

            public void setSenderHeadImage(String senderHeadImage) {
                this.senderHeadImage = senderHeadImage;
            }

            public void setSenderName(String senderName) {
                this.senderName = senderName;
            }

            public void setSenderUid(double senderUid) {
                this.senderUid = senderUid;
            }

            public void setSenderUserId(int senderUserId) {
                this.senderUserId = senderUserId;
            }

            /**
             * Takes a long, so callers holding an int widen to it without loss.
             */
            public void setUserGiftLogId(long userGiftLogId) {
                this.userGiftLogId = userGiftLogId;
            }
        }
    }
}
