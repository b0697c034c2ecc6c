package com.um.qianqian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the home list: its view type and the object it shows (a RecommendUser, a
 * RoomSimpleIntro, or nothing for title rows).
 */
public class HomeMultipleItem implements MultiItemEntity {
    private int itemType;
    private Object entity;

    public HomeMultipleItem(int itemType, Object entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getEntity() {
        return entity;
    }
}
