/*
 * Holds a room's PK mode, room id and user id as plain properties, with the room id kept as a
 * String and the user id as an int.
 */
package com.um.qianqian.bean.room;

public class FMroomJsomBean {
    /**
     * pkMode is free text; nothing here limits it to a fixed set of modes.
     */
    private String pkMode;

    public String getPkMode() {
        return pkMode;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setPkMode(String pkMode) {
        this.pkMode = pkMode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private String roomId;
    private int status;
    private int userId;

}
