/*
 * Holds an int code, a message String and a list of getdata items. Each item carries an int id, an
 * int flag, an int speak_time and a title, plus two public booleans that have no accessors.
 * Nothing is derived or checked, and the list is null until setData runs.
 */
package com.um.qianqian.bean;

import java.util.List;

public class RoomjinyanLangBean {

    private int code;
    private String message;
    private List<getdata> data;

    public int getCode() {
        return code;
    }

    public List<getdata> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<getdata> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is an inner class, not a static one. Each getdata instance needs an enclosing
     * RoomjinyanLangBean and is created as outer.new getdata(), so code that builds items without
     * an outer object will not compile.
     */
    public class getdata {

        private int defaultFlag;
        private int id;
        private int speak_time;
        private String title;
        /**
         * isSelct and isClick are public fields that callers read and write directly. Both start
         * false, and no method in this class changes them.
         */
        public boolean isSelct;
        public boolean isClick;
        public int getDefaultFlag() {
            return defaultFlag;
        }

        public int getId() {
            return id;
        }

        public int getSpeak_time() {
            return speak_time;
        }

        public String getTitle() {
            return title;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpeak_time(int speak_time) {
            this.speak_time = speak_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
