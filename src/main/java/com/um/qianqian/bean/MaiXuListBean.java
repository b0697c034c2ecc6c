/*
 * Holds a list of per-seat records nested three levels deep: the outer object wraps one DataBean,
 * which carries two int counters and a list of SeatListBean entries. Every class is a plain holder
 * with paired getters and setters and no checks, so values come back exactly as they were set.
 * Getters return the stored references, so a list fetched from getSeatList is the same list the
 * holder keeps, and later changes to it show up in later reads. Until set, object and list fields
 * read as null, int and long fields as 0, and boolean fields as false.
 */
package com.um.qianqian.bean;

import java.util.List;

public class MaiXuListBean {

    /**
     * Null until setData is called, so a chained read such as getData().getTotal() throws a
     * NullPointerException unless data is checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A plain int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int dataChangeType;
        /**
         * Stored apart from seatList, and nothing keeps total equal to seatList.size(): a total of
         * 8 beside a list of 3 entries is possible.
         */
        private int total;
        /**
         * May be null rather than empty when never set, so a loop over it needs a null check
         * first.
         */
        private List<SeatListBean> seatList;

        public int getDataChangeType() {
            return dataChangeType;
        }

        public void setDataChangeType(int dataChangeType) {
            this.dataChangeType = dataChangeType;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<SeatListBean> getSeatList() {
            return seatList;
        }

        public void setSeatList(List<SeatListBean> seatList) {
            this.seatList = seatList;
        }

        /**
         * One entry of seatList; every field is set on its own, so micEnabled, selfEnabled and
         * enabled can hold any of their eight true/false combinations.
         */
        public static class SeatListBean  {

            /**
             * Declared long, unlike the other numbers here, so it can hold values above the int
             * limit of 2147483647 without overflow.
             */
            private long giftMagnetValue;
            private String headFrame;
            private String headFrameSlogans;
            private String headImgUrl;
            /**
             * id, uid and userId are three separate ints; setting one never updates the others, so
             * code that compares a seat with a user must read the field the data actually filled.
             */
            private int id;
            /**
             * The field name starts with a capital letter while its accessors are getIndexl and
             * setIndexl; because the field is private, outside code reaches it only through those
             * two methods.
             */
            private int Indexl;
            private int level;
            private boolean micEnabled;
            private boolean selfEnabled;
            private boolean enabled;
            private String micFrame;
            private String micFrameSlogans;
            private String micVoiceFrame;
            private String nickname;
            private int pairChooseStatus;
            private String pcHeadFrame;
            private String pcMicFrame;
            private int position;
            /**
             * Kept as a String here, while MainCenterUserBean.DataBean keeps roomId as an Integer,
             * so moving a value between them needs a conversion.
             */
            private String roomId;
            /**
             * seatMicAbleStatus, userMicAbleStatus and userMicStatus are raw ints with no range
             * check; this class gives no meaning to any value.
             */
            private int seatMicAbleStatus;
            private int sex;
            private int uid;
            private int userId;
            private int userMicAbleStatus;
            private int userMicStatus;
            /**
             * Public and mutable, unlike every other field, and it has no getter or setter; it
             * starts false on each new instance and is read and written directly.
             */
            public boolean isSelect=false;
            private String userType;

            public long getGiftMagnetValue() {
                return giftMagnetValue;
            }

            public void setGiftMagnetValue(long giftMagnetValue) {
                this.giftMagnetValue = giftMagnetValue;
            }

            public String getHeadFrame() {
                return headFrame;
            }

            public void setHeadFrame(String headFrame) {
                this.headFrame = headFrame;
            }

            public String getHeadFrameSlogans() {
                return headFrameSlogans;
            }

            public void setHeadFrameSlogans(String headFrameSlogans) {
                this.headFrameSlogans = headFrameSlogans;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIndexl() {
                return Indexl;
            }

            public void setIndexl(int indexl) {
                this.Indexl = indexl;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public boolean isMicEnabled() {
                return micEnabled;
            }

            public void setMicEnabled(boolean micEnabled) {
                this.micEnabled = micEnabled;
            }

            public boolean isSelfEnabled() {
                return selfEnabled;
            }

            public void setSelfEnabled(boolean selfEnabled) {
                this.selfEnabled = selfEnabled;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getMicFrame() {
                return micFrame;
            }

            public void setMicFrame(String micFrame) {
                this.micFrame = micFrame;
            }

            public String getMicFrameSlogans() {
                return micFrameSlogans;
            }

            public void setMicFrameSlogans(String micFrameSlogans) {
                this.micFrameSlogans = micFrameSlogans;
            }

            public String getMicVoiceFrame() {
                return micVoiceFrame;
            }

            public void setMicVoiceFrame(String micVoiceFrame) {
                this.micVoiceFrame = micVoiceFrame;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPairChooseStatus() {
                return pairChooseStatus;
            }

            public void setPairChooseStatus(int pairChooseStatus) {
                this.pairChooseStatus = pairChooseStatus;
            }

            public String getPcHeadFrame() {
                return pcHeadFrame;
            }

            public void setPcHeadFrame(String pcHeadFrame) {
                this.pcHeadFrame = pcHeadFrame;
            }

            public String getPcMicFrame() {
                return pcMicFrame;
            }

            public void setPcMicFrame(String pcMicFrame) {
                this.pcMicFrame = pcMicFrame;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public int getSeatMicAbleStatus() {
                return seatMicAbleStatus;
            }

            public void setSeatMicAbleStatus(int seatMicAbleStatus) {
                this.seatMicAbleStatus = seatMicAbleStatus;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserMicAbleStatus() {
                return userMicAbleStatus;
            }

            public void setUserMicAbleStatus(int userMicAbleStatus) {
                this.userMicAbleStatus = userMicAbleStatus;
            }

            public int getUserMicStatus() {
                return userMicStatus;
            }

            public void setUserMicStatus(int userMicStatus) {
                this.userMicStatus = userMicStatus;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }


        }
    }
}
