package com.um.qianqian.bean;

public class MyFamilyItem {

    private String name;
    private String image;
    private String num;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getNum() {
        return num;
    }
}
