package com.um.qianqian.bean;

import org.litepal.crud.LitePalSupport;

public class LoginData extends LitePalSupport {

    private int userId;
    private String phone;
    private String wxOpenId;
    private String qqOpenId;
    private String headimgurl;
    private String nickname;
    private int sex;
    private String token;
    private int is_idcard;
    private String city;
    private String introduction;
    private String openid;
    private String pass;
    private String ry_token;
    private String birthday;
    private String is_room;
    private String level;
    private String mizuan;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIs_idcard(int is_idcard) {
        this.is_idcard = is_idcard;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIs_room() {
        return is_room;
    }

    public void setIs_room(String is_room) {
        this.is_room = is_room;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMizuan() {
        return mizuan;
    }

    public void setMizuan(String mizuan) {
        this.mizuan = mizuan;
    }
}
