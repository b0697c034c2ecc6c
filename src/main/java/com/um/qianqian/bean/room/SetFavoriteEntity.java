/*
 * Packages a user id, a room id and a paired user id as Strings in one value object, filled by the
 * constructor and changeable through setters.
 */
package com.um.qianqian.bean.room;

public class SetFavoriteEntity {

    private String userId;
    private String roomId;
    private String pairUserId;

    /**
     * All three parameters are Strings, so swapping userId and pairUserId compiles without error
     * and quietly swaps the two users.
     */
    public SetFavoriteEntity(String userId, String roomId, String pairUserId) {
        this.userId = userId;
        this.roomId = roomId;
        this.pairUserId = pairUserId;
    }

    public String getPairUserId() {
        return pairUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPairUserId(String pairUserId) {
        this.pairUserId = pairUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
