/*
 * Holds a response with a status code, a message and a list of labels, each with an id, a name, a
 * colour string and a Drawable attached at runtime. Both inner classes are non-static, so each of
 * their instances is tied to an enclosing UserlabelsBean.
 */
package com.um.qianqian.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class UserlabelsBean {


    public int code;
    public getdata data;
    public String message;


    public int getCode() {
        return code;
    }

    public getdata getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(getdata data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Non-static inner class: creating one outside this bean needs an existing outer instance, as
     * in outer.new getdata().
     */
    public class getdata {

        public List<getall> all;

        public List<getall> getAll() {
            return all;
        }

        public void setAll(List<getall> all) {
            this.all = all;
        }

    }

    public class getall {

        public int id;
        public String name;
        public String colorStr;
        /**
         * Marked transient so serialization skips it; it starts null and holds a value only after
         * setBgDrawable is called.
         */
        private transient Drawable bgDrawable;

        public String getColorStr() {
            return colorStr;
        }

        public void setColorStr(String colorStr) {
            this.colorStr = colorStr;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // Same value as getColorStr
        public String getColorId() {
            return colorStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Writes colorStr, the same field setColorStr writes, so whichever of the two is called
         * last wins.
         */
        public void setColorId(String colorId) {
            this.colorStr = colorId;
        }


        public Drawable getBgDrawable() {
            return bgDrawable;
        }

        public void setBgDrawable(Drawable bgDrawable) {
            this.bgDrawable = bgDrawable;
        }
    }

}
