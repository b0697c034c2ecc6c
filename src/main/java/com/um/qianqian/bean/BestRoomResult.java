/*
 * Response wrapper with an integer code, a message and a list of room entries, each entry holding
 * a cover, a name, a uid and a hot value.
 */
package com.um.qianqian.bean;

import java.util.List;

public class BestRoomResult {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String room_cover;
        private String room_name;
        private String uid;
        /**
         * Starts as an empty string, so getHot returns "" rather than null when no value was set;
         * only an explicit setHot(null) makes it null.
         */
        private String hot = "";

        public String getHot() {
            return hot;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getUid() {
            return uid;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
