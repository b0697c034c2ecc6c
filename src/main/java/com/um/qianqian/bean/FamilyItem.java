package com.um.qianqian.bean;

public class FamilyItem {

    private String name;
    private String image;
    private int is_show;
    private String nickname;
    private String num;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }
}
