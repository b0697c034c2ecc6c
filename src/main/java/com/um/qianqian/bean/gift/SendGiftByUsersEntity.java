/*
 * Bundles a list of receiver ids with a gift id, a count and a room id. The single constructor
 * supplies all four, and setters can replace any of them.
 */
package com.um.qianqian.bean.gift;

import java.util.List;

public class SendGiftByUsersEntity {

    /**
     * The constructor keeps the list reference as passed instead of copying it, so later changes
     * to the caller's list show through getReceiveUserIds; null lists and duplicate ids are not
     * rejected.
     */
    private List<Integer> receiveUserIds;
    private int userGiftId;
    private int giftCount;
    private int roomId;

    public SendGiftByUsersEntity(List<Integer> receiveUserIds, int userGiftId, int giftCount, int roomId) {
        this.receiveUserIds = receiveUserIds;
        this.userGiftId = userGiftId;
        this.giftCount = giftCount;
        this.roomId = roomId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public List<Integer> getReceiveUserIds() {
        return receiveUserIds;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserGiftId() {
        return userGiftId;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setReceiveUserIds(List<Integer> receiveUserIds) {
        this.receiveUserIds = receiveUserIds;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUserGiftId(int userGiftId) {
        this.userGiftId = userGiftId;
    }
}
