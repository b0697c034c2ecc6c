/*
 * Bundles the acting user's id, a room id and the target guest's id, all as Strings. The
 * constructor fills them once, and the setters can change them later.
 */
package com.um.qianqian.bean.room;

public class GuestPosEntity {

    private String uid;
    private String roomId;
    private String guestUid;//设置为嘉宾或取消的用户id

    /**
     * All three arguments are Strings, so passing them out of order (uid, roomId, guestUid) still
     * compiles and silently swaps the ids.
     */
    public GuestPosEntity(String uid, String roomId, String guestUid) {
        this.uid = uid;
        this.roomId = roomId;
        this.guestUid = guestUid;
    }

    public String getGuestUid() {
        return guestUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setGuestUid(String guestUid) {
        this.guestUid = guestUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
