package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class RoomLinkEntity {
    private String roomId;

    public RoomLinkEntity(String roomId) {
        this.roomId = roomId;
    }
}
