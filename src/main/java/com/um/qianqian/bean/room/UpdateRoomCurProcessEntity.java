/*
 * Holds room id, stage and activity id all as Strings, so stage and activity id travel as text
 * here rather than as ints as in RoomCurProcessEntity.
 */
package com.um.qianqian.bean.room;

public class UpdateRoomCurProcessEntity {

    private String roomId;
    private String stage;
    private String activeId;

    /**
     * Order is roomId, stage, activeId, with stage second; because every argument is a String,
     * following RoomCurProcessEntity's order instead still compiles.
     */
    public UpdateRoomCurProcessEntity(String roomId, String stage, String activeId) {
        this.roomId = roomId;
        this.stage = stage;
        this.activeId = activeId;
    }

    public String getActiveId() {
        return activeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStage() {
        return stage;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
