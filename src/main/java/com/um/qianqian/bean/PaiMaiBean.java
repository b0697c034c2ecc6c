/*
 * Holds one command message: a String cmdId and a DataBean with an int total and a list of
 * WaitListBean entries, each giving one user's ids, nickname, images, sex, level, room and
 * sequence number. The classes only store values, so getters return fields and setters replace
 * them. Nothing checks that total matches the list size or that entries are ordered by sequenceNo.
 */
package com.um.qianqian.bean;

import java.util.List;

public class PaiMaiBean {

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

    public static class DataBean {

        /**
         * total is independent of waitList, so it can differ from waitList.size(), and it reads 0
         * when unset even if the list has entries.
         */
        private int total;
        /**
         * Starts as null, not empty, and the setter keeps the caller's list reference, so later
         * changes to that list show up here.
         */
        private List<WaitListBean> waitList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<WaitListBean> getWaitList() {
            return waitList;
        }

        public void setWaitList(List<WaitListBean> waitList) {
            this.waitList = waitList;
        }

        public static class WaitListBean {

            /**
             * createdAt is kept as a raw String and is never parsed, so any format or an empty
             * value is accepted.
             */
            private String createdAt;
            private String headFrame;
            private String headimgurl;
            /**
             * id, uid and userId are three separate ints, and none is filled from another.
             */
            private int id;
            private int level;
            private String nickname;
            private String roomId;
            /**
             * sequenceNo is stored as given and does not reorder waitList, so a caller needing
             * that order must sort the list itself.
             */
            private int sequenceNo;
            /**
             * sex is an int here, while OtherUser.DataBean stores sex as a String, so values from
             * the two classes need conversion before comparison.
             */
            private int sex;
            private int uid;
            private int userId;

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public int getSequenceNo() {
                return sequenceNo;
            }

            public void setSequenceNo(int sequenceNo) {
                this.sequenceNo = sequenceNo;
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
        }
    }
}
