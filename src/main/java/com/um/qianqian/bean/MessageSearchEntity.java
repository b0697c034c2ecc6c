package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class MessageSearchEntity {
    private String keyword;
    private String type;
    private String page;

    public MessageSearchEntity(String keyword, String type, String page) {
        this.keyword = keyword;
        this.type = type;
        this.page = page;
    }
}
