/*
 * Wraps a single int giftLogType, set by the constructor and replaceable through the setter.
 */
package com.um.qianqian.bean.gift;

public class GiftWallEntity {

    private int giftLogType;

    public GiftWallEntity(int giftLogType) {
        this.giftLogType = giftLogType;
    }

    public int getGiftLogType() {
        return giftLogType;
    }

    public void setGiftLogType(int giftLogType) {
        this.giftLogType = giftLogType;
    }

}
