package com.um.qianqian.bean;

public class GameItemBean {

    private String name;
    private String image;
    private String audit_num;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAudit_num() {
        return audit_num;
    }
}
