/*
 * Groups a room id with an int activity id and an int stage, all set through the constructor, to
 * form one process state keyed by room.
 */
package com.um.qianqian.bean.room;

public class RoomCurProcessEntity {

    private String roomId;
    private int activeId;
    private int stage;

    /**
     * Parameter order is roomId, activeId, stage; UpdateRoomCurProcessEntity takes stage before
     * activeId, so mind the order when converting between them.
     */
    public RoomCurProcessEntity(String roomId, int activeId, int stage) {
        this.roomId = roomId;
        this.activeId = activeId;
        this.stage = stage;
    }

    public int getActiveId() {
        return activeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStage() {
        return stage;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
