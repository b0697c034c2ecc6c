/*
 * Holds a result with a numeric code, a message, a success flag and a nested data payload,
 * arranged as three levels of plain classes. The outer object owns one DataBean, which owns a list
 * of ListBean entries, and each entry holds two user records of the same shape. Every class only
 * stores values through getters and setters, and nothing validates, derives or links fields. A new
 * instance therefore carries 0, false and null until its setters run, and the order of setter
 * calls does not matter.
 */
package com.um.qianqian.bean;

import java.util.List;

/**
 * Top level of the result. code and success are separate fields, and nothing here keeps them
 * consistent with each other or with whether data is present.
 */
public class PairResuteBean {

    private int code;
    /**
     * Null until setData runs, so a chain such as getData().getList() needs a null check at each
     * level.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the given reference itself, so later changes to that DataBean show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload of the result: a room identifier, a member count and the list of entries. memberNum
     * is a separate int, so it can differ from list.size(); nothing here computes one from the
     * other.
     */
    public static class DataBean {

        private int memberNum;
        /**
         * DataBean, each ListBean and each user record carry their own roomId String, and nothing
         * here ties them to the same value.
         */
        private String roomId;
        /**
         * Null until setList runs; a null list and an empty list are different states, and callers
         * must handle both.
         */
        private List<ListBean> list;

        /**
         * Returns the stored reference, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * One list entry, linking a userId to a pairUserId and carrying a full record for each
         * side in userInfo and pairUserInfo. The nested records repeat their own userId fields,
         * and nothing checks that userInfo.getUserId() equals userId.
         */
        public static class ListBean {

            private String roomId;
            private int userId;
            private int pairUserId;
            /**
             * Kept as the raw String; no date parsing happens here, so format checks fall to
             * whoever reads it.
             */
            private String createdAt;
            /**
             * Typed Object, so it can hold any kind of value, including null; readers must test
             * the runtime type before casting.
             */
            private Object updatedAt;
            private UserInfoBean userInfo;
            private PairUserInfoBean pairUserInfo;
            /**
             * Also typed Object, unlike the int id fields of the nested user records, so a cast is
             * needed to use it as a number or a string.
             */
            private Object id;

            public String getCreatedAt() {
                return createdAt;
            }

            public Object getId() {
                return id;
            }

            public int getPairUserId() {
                return pairUserId;
            }

            /**
             * Both record getters return the nested objects directly, and either may be null if it
             * was never set, so check before reading their fields.
             */
            public PairUserInfoBean getPairUserInfo() {
                return pairUserInfo;
            }

            public String getRoomId() {
                return roomId;
            }

            public Object getUpdatedAt() {
                return updatedAt;
            }

            public int getUserId() {
                return userId;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setPairUserId(int pairUserId) {
                this.pairUserId = pairUserId;
            }

            public void setPairUserInfo(PairUserInfoBean pairUserInfo) {
                this.pairUserInfo = pairUserInfo;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setUpdatedAt(Object updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Record for the first side of an entry. It has the same seventeen fields as
             * PairUserInfoBean but is a distinct type, so one cannot be assigned to the other and
             * edits to one class do not carry over.
             */
            public static class UserInfoBean {

                /**
                 * id, uid and userId are three separate ints; no code here relates them, so pick
                 * the one the caller actually needs.
                 */
                private int id;
                private int uid;
                private int userId;
                /**
                 * position is a plain int with no range check, and nothing here says whether
                 * counting starts at 0 or 1.
                 */
                private int position;
                private String roomId;
                /**
                 * The URL and frame Strings are stored as given, with no format check or trimming.
                 */
                private String headImgUrl;
                private String nickname;
                /**
                 * sex and level are plain ints; any value, including negative ones, is accepted.
                 */
                private int sex;
                private int level;
                private String userType;
                /**
                 * A bare int whose allowed values are not defined in this class; the setter
                 * accepts any int.
                 */
                private int pairChooseStatus;
                /**
                 * Three independent flags; each defaults to false and none is derived from
                 * another.
                 */
                private boolean enabled;
                private boolean selfEnabled;
                private boolean micEnabled;
                private String headFrame;
                private String micFrame;
                /**
                 * Any int is accepted, including negatives; no range is enforced here.
                 */
                private int giftMagnetValue;

                public int getGiftMagnetValue() {
                    return giftMagnetValue;
                }

                public String getHeadFrame() {
                    return headFrame;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getMicFrame() {
                    return micFrame;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPairChooseStatus() {
                    return pairChooseStatus;
                }

                public int getPosition() {
                    return position;
                }

                public String getRoomId() {
                    return roomId;
                }

                public int getSex() {
                    return sex;
                }

                public int getUid() {
                    return uid;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserType() {
                    return userType;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public boolean isMicEnabled() {
                    return micEnabled;
                }

                public boolean isSelfEnabled() {
                    return selfEnabled;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setGiftMagnetValue(int giftMagnetValue) {
                    this.giftMagnetValue = giftMagnetValue;
                }

                public void setHeadFrame(String headFrame) {
                    this.headFrame = headFrame;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMicEnabled(boolean micEnabled) {
                    this.micEnabled = micEnabled;
                }

                public void setMicFrame(String micFrame) {
                    this.micFrame = micFrame;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPairChooseStatus(int pairChooseStatus) {
                    this.pairChooseStatus = pairChooseStatus;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public void setSelfEnabled(boolean selfEnabled) {
                    this.selfEnabled = selfEnabled;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }
            }

            /**
             * Record for the paired side, reached through ListBean.getPairUserInfo(). It mirrors
             * UserInfoBean field for field, so a change to one record's shape must be repeated
             * here if the two are to stay alike.
             */
            public static class PairUserInfoBean {

                private int id;
                private int uid;
                private int userId;
                /**
                 * Same plain-int position, sex and level as UserInfoBean, with the same lack of
                 * range checks.
                 */
                private int position;
                private String roomId;
                private String headImgUrl;
                private String nickname;
                private int sex;
                private int level;
                private String userType;
                private int pairChooseStatus;
                private boolean enabled;
                private boolean selfEnabled;
                private boolean micEnabled;
                private String headFrame;
                private String micFrame;
                private int giftMagnetValue;

                public int getGiftMagnetValue() {
                    return giftMagnetValue;
                }

                public String getHeadFrame() {
                    return headFrame;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getMicFrame() {
                    return micFrame;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPairChooseStatus() {
                    return pairChooseStatus;
                }

                public int getPosition() {
                    return position;
                }

                public String getRoomId() {
                    return roomId;
                }

                public int getSex() {
                    return sex;
                }

                public int getUid() {
                    return uid;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserType() {
                    return userType;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public boolean isMicEnabled() {
                    return micEnabled;
                }

                public boolean isSelfEnabled() {
                    return selfEnabled;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setGiftMagnetValue(int giftMagnetValue) {
                    this.giftMagnetValue = giftMagnetValue;
                }

                public void setHeadFrame(String headFrame) {
                    this.headFrame = headFrame;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMicEnabled(boolean micEnabled) {
                    this.micEnabled = micEnabled;
                }

                public void setMicFrame(String micFrame) {
                    this.micFrame = micFrame;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPairChooseStatus(int pairChooseStatus) {
                    this.pairChooseStatus = pairChooseStatus;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public void setSelfEnabled(boolean selfEnabled) {
                    this.selfEnabled = selfEnabled;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }
            }
        }
    }
}
