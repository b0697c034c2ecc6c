package com.um.qianqian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the room's mic list: odd types are section titles, even types carry a user.
 */
public class RoomMultipleItem implements MultiItemEntity {
    private int itemType;
    private MicUserBean data;

    public RoomMultipleItem(int itemType, MicUserBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MicUserBean getData() {
        return data;
    }
}
