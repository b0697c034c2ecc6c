package com.um.qianqian.bean;

public class FamilyUser {

    private String nickname;
    private String user_id;
    private int sex;
    private String headimgurl;
    private int user_type;

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getUser_type() {
        return user_type;
    }
}
