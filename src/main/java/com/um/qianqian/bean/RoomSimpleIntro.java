/*
 * Plain holder for a short room summary: seven String values, each with a getter and a setter and
 * no logic between them.
 */
package com.um.qianqian.bean;

public class RoomSimpleIntro {

    /**
     * Every field, hot included, is a String. Unset fields read as null, and a numeric-looking
     * value such as hot must be parsed by the caller.
     */
    private String hot;
    private String name;
    private String pid;
    private String room_cover;
    private String room_name;
    private String sex;
    private String uid;

    public String getHot() {
        return hot;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns uid exactly as set. No code here checks or derives it against pid; the two are
     * independent values.
     */
    public String getUid() {
        return uid;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
