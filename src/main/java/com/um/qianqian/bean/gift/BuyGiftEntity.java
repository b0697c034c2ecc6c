/*
 * Carries a gift id and a gift count. The only constructor requires both, setters can change them
 * later, and neither value is checked.
 */
package com.um.qianqian.bean.gift;

public class BuyGiftEntity {

    private int giftId;
    private int giftCount;

    public BuyGiftEntity(int giftId, int giftCount) {
        this.giftId = giftId;
        this.giftCount = giftCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
