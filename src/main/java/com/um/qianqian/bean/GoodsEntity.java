package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class GoodsEntity {
    private int page;
    private int pageSize;
    private int type;

    public GoodsEntity(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}
