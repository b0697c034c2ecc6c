/*
 * Holds a result with a code, a message, a success flag and one nested DataBean that lists users
 * together with a separate total and a wait list. UserBean entries carry identity, display and
 * timing fields, each read or written directly. No method counts, filters or sorts users.
 */
package com.um.qianqian.bean;

import java.util.List;

public class GetOnlineUserResult {

    private int code;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Stored independently of user; nothing keeps total equal to getUser().size(), so the two
         * can disagree.
         */
        private int total;
        private List<UserBean> user;
        /**
         * Typed as List<?>, so its elements come back as Object and need a cast; null until
         * setWaitList runs.
         */
        private List<?> waitList;

        public int getTotal() {
            return total;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public List<?> getWaitList() {
            return waitList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public void setWaitList(List<?> waitList) {
            this.waitList = waitList;
        }

        /**
         * uid and userId are two separate int fields with their own accessors; nothing here links
         * or compares them.
         */
        public static class UserBean {

            /**
             * expireTime and remindTime are longs stored as given, with no unit or time-zone
             * handling.
             */
            private long expireTime;
            /**
             * forbiddenInd and onlineInd are primitive booleans exposed through is-prefixed
             * getters; they read false until set.
             */
            private boolean forbiddenInd;
            private String headFrame;
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private long remindTime;
            private int sex;
            /**
             * sort is only stored; no code in this class orders the user list by it.
             */
            private int sort;
            private int uid;
            private int userId;
            private String userType;

            public long getExpireTime() {
                return expireTime;
            }

            public String getHeadFrame() {
                return headFrame;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public long getRemindTime() {
                return remindTime;
            }

            public int getSex() {
                return sex;
            }

            public int getSort() {
                return sort;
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

            public boolean isForbiddenInd() {
                return forbiddenInd;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public void setForbiddenInd(boolean forbiddenInd) {
                this.forbiddenInd = forbiddenInd;
            }

            public void setHeadFrame(String headFrame) {
                this.headFrame = headFrame;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setRemindTime(long remindTime) {
                this.remindTime = remindTime;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSort(int sort) {
                this.sort = sort;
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
