package com.um.qianqian.bean;

/**
 * Request body, sent as JSON.
 */
public class LoginInEntity {
    private String phone;
    private String password;
    private int type;
    private String token;
    private String code;
    private int deviceType;

    public LoginInEntity(String phone, String password, int type, String token, String code) {
        this.phone = phone;
        this.password = password;
        this.type = type;
        this.token = token;
        this.code = code;
    }

    public LoginInEntity(String phone, String password, int type, String token, String code, int deviceType) {
        this.phone = phone;
        this.password = password;
        this.type = type;
        this.token = token;
        this.code = code;
        this.deviceType = deviceType;
    }
}
