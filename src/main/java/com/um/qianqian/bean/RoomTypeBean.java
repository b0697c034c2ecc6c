/*
 * Pairs an int image value with a room type String. Until they are set, the int reads as 0 and the
 * String as null.
 */
package com.um.qianqian.bean;

public class RoomTypeBean {

    private int imgSrc;
    private String roomType;

    public int getImgSrc() {
        return imgSrc;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
