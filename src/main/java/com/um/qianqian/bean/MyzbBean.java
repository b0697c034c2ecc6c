/*
 * Holds a response with an int code, a message string and a list of DataBean entries, through
 * plain getters and setters that store and return values unchanged. Nothing validates or converts
 * any field, so unset ints read as 0 and unset strings and the list read as null.
 */
package com.um.qianqian.bean;

import java.util.List;

public class MyzbBean {

    private int code;
    private String message;
    /**
     * The getter returns this same list reference, so changes made through it show up in the bean;
     * a null list is passed back as null.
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
     * One entry of the data list, kept as independent fields with no derived values and no checks
     * between them.
     */
    public static class DataBean {

        /**
         * Stored as int, so any value above 2147483647 cannot be held here.
         */
        private int addtime;
        private String color;
        private int expire;
        /**
         * A string kept beside the int expire field; neither is computed from the other, so they
         * can disagree.
         */
        private String expire_day;
        private int get_type;
        private int id;
        /**
         * The is_ fields are ints, not booleans, and nothing limits them to 0 and 1.
         */
        private int is_dress;
        private int is_expire;
        private int is_read;
        private String name;
        private int num;
        private String show_img;
        private int target_id;
        private String title;
        private int type;
        private int user_id;
        /**
         * Like every int field here, it defaults to 0 when never set.
         */
        private int where_use;

        public int getAddtime() {
            return addtime;
        }

        public String getColor() {
            return color;
        }

        public int getExpire() {
            return expire;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public int getGet_type() {
            return get_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_dress() {
            return is_dress;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getShow_img() {
            return show_img;
        }

        public int getTarget_id() {
            return target_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWhere_use() {
            return where_use;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setExpire_day(String expire_day) {
            this.expire_day = expire_day;
        }

        public void setGet_type(int get_type) {
            this.get_type = get_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_dress(int is_dress) {
            this.is_dress = is_dress;
        }

        public void setIs_expire(int is_expire) {
            this.is_expire = is_expire;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWhere_use(int where_use) {
            this.where_use = where_use;
        }
    }
}
