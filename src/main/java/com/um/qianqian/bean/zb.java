/*
 * Mutable response holder whose data field is a list of DataBean records, each carrying seventeen
 * flat int and String fields. Values enter only through setters and leave through matching getters
 * with no checks or conversions, so each int field reads 0 and each String field null until set.
 */
package com.um.qianqian.bean;

import java.util.List;

public class zb {

    /**
     * code is a primitive int, so an absent code and an explicit 0 look the same to callers.
     */
    private int code;
    private String message;
    /**
     * Held by reference: getData returns the same list passed to setData, so changes through
     * either affect this object, and it is null until set.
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

    /**
     * Not Serializable, unlike the nested records of XingYuanListBean, so a DataBean cannot be
     * written with Java serialization as it stands.
     */
    public static class DataBean {

        /**
         * id, user_id and target_id are three independent ints; none is derived from another.
         */
        private int id;
        private int user_id;
        private int type;
        private String name;
        private String title;
        private int get_type;
        /**
         * is_dress, is_expire and is_read are plain ints, not booleans, so any int value is
         * accepted and callers must compare against the values they expect.
         */
        private int is_dress;
        private String color;
        private String show_img;
        private int target_id;
        private int where_use;
        /**
         * expire (int) and expire_day (String) are separate fields; updating one leaves the other
         * as it was.
         */
        private int expire;
        private String expire_day;
        /**
         * num is an int with no lower bound enforced, so a negative count can be stored.
         */
        private int num;
        private int addtime;
        private int is_expire;
        private int is_read;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getGet_type() {
            return get_type;
        }

        public int getIs_dress() {
            return is_dress;
        }

        public String getColor() {
            return color;
        }

        public String getShow_img() {
            return show_img;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getWhere_use() {
            return where_use;
        }

        public int getExpire() {
            return expire;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public int getNum() {
            return num;
        }

        public int getAddtime() {
            return addtime;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setGet_type(int get_type) {
            this.get_type = get_type;
        }

        public void setIs_dress(int is_dress) {
            this.is_dress = is_dress;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setWhere_use(int where_use) {
            this.where_use = where_use;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setExpire_day(String expire_day) {
            this.expire_day = expire_day;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public void setIs_expire(int is_expire) {
            this.is_expire = is_expire;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
