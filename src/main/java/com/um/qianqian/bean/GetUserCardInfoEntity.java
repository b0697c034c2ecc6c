package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class GetUserCardInfoEntity {
    private String name;
    private String idno;

    public GetUserCardInfoEntity(String name, String idno) {
        this.name = name;
        this.idno = idno;
    }
}
