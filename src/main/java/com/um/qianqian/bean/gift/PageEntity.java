package com.um.qianqian.bean.gift;

/**
 * Request body, sent as JSON.
 */
public class PageEntity {
    private int pageSize;
    private int page;
    private int userId;

    public PageEntity(int pageSize, int page, int userId) {
        this.pageSize = pageSize;
        this.page = page;
        this.userId = userId;
    }
}
