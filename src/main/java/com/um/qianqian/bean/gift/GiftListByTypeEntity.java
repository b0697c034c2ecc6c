package com.um.qianqian.bean.gift;

/**
 * Request body, sent as JSON.
 */
public class GiftListByTypeEntity {
    private int page;
    private int pageSize;
    private int type;

    public GiftListByTypeEntity(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}
