/*
 * Holds a nested data record: a command id string, plus a data object whose roomInfo carries an
 * expiry time string, a forbiddenInd flag and a list of ranked user entries. Every type is a plain
 * holder of private fields, each with a getter and a setter. They do no checks or copying, so
 * callers read and write the same objects and the same list that were passed in. Object fields and
 * the list start as null, and numbers and flags start as 0 or false, until a setter runs.
 */
package com.um.qianqian.activity.room;

import java.util.List;

public class TestBean {

    private String cmdId;
    private DataBean data;

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps a single roomInfo. getData can return null, and so can getRoomInfo, so reading nested
     * values needs a null check at each level.
     */
    public static class DataBean {

        private RoomInfoBean roomInfo;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * expireTime is kept as raw text with no parsing, so any format check falls to the reader.
         */
        public static class RoomInfoBean {

            private String expireTime;
            private boolean forbiddenInd;
            private List<FmFansGuardRankUsersBean> fmFansGuardRankUsers;

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public boolean isForbiddenInd() {
                return forbiddenInd;
            }

            public void setForbiddenInd(boolean forbiddenInd) {
                this.forbiddenInd = forbiddenInd;
            }

            /**
             * Returns the stored list itself, so changes made through it show up in this object.
             */
            public List<FmFansGuardRankUsersBean> getFmFansGuardRankUsers() {
                return fmFansGuardRankUsers;
            }

            public void setFmFansGuardRankUsers(List<FmFansGuardRankUsersBean> fmFansGuardRankUsers) {
                this.fmFansGuardRankUsers = fmFansGuardRankUsers;
            }

            /**
             * One ranked entry holds two string ids, a nickname, a head image URL string and four
             * int counters, including rankIndex. Nothing here sorts entries by rankIndex or checks
             * that they are unique.
             */
            public static class FmFansGuardRankUsersBean {

                private String anchorUid;
                private int guardDays;
                private int guardTimes;
                private int guardVal;
                private String headImgUrl;
                private String nickName;
                private int rankIndex;
                private String userId;

                public String getAnchorUid() {
                    return anchorUid;
                }

                public void setAnchorUid(String anchorUid) {
                    this.anchorUid = anchorUid;
                }

                public int getGuardDays() {
                    return guardDays;
                }

                public void setGuardDays(int guardDays) {
                    this.guardDays = guardDays;
                }

                public int getGuardTimes() {
                    return guardTimes;
                }

                public void setGuardTimes(int guardTimes) {
                    this.guardTimes = guardTimes;
                }

                public int getGuardVal() {
                    return guardVal;
                }

                public void setGuardVal(int guardVal) {
                    this.guardVal = guardVal;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getRankIndex() {
                    return rankIndex;
                }

                public void setRankIndex(int rankIndex) {
                    this.rankIndex = rankIndex;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
