/*
 * Mutable label holder with a name, a color string, a String iid, an int id and an Android
 * Drawable background, filled only through setters.
 */
package com.um.qianqian.bean;

import android.graphics.drawable.Drawable;

public class XuanzeLabelBean {
    private String name;
    private String colorStr;
    /**
     * iid is a String kept separately from the int id; setting one never changes the other.
     */
    private String iid;
    private Drawable drawableBg;
    private int id;

    public String getColorStr() {
        return colorStr;
    }

    public Drawable getDrawableBg() {
        return drawableBg;
    }

    public int getId() {
        return id;
    }

    public String getIid() {
        return iid;
    }

    public String getName() {
        return name;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public void setDrawableBg(Drawable drawableBg) {
        this.drawableBg = drawableBg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
