package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class BindThirdLoginEntity {
    private String token;
    private String openid;
    private int type;

    public BindThirdLoginEntity(String token, String openid, int type) {
        this.token = token;
        this.openid = openid;
        this.type = type;
    }
}
