/*
 * Holds two ints, a wares id and a count, set either through the two-argument constructor or later
 * through setters after the no-argument constructor, where both start at 0.
 */
package com.um.qianqian.bean;

public class UseWaresEntity {

    public UseWaresEntity() {
    }

    private int userWaresId;

    public int getUserWaresId() {
        return userWaresId;
    }

    public void setUserWaresId(int userWaresId) {
        this.userWaresId = userWaresId;
    }


    public int getWaresCount() {
        return waresCount;
    }

    public void setWaresCount(int waresCount) {
        this.waresCount = waresCount;
    }

    private int waresCount;


    public UseWaresEntity(int userWaresId, int waresCount) {
        this.userWaresId = userWaresId;
        this.waresCount = waresCount;
    }
}
