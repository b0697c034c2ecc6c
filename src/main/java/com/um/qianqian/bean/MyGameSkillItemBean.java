package com.um.qianqian.bean;

public class MyGameSkillItemBean {

    private boolean addSkill;
    private String image;
    private String is_open;
    private String name;
    private String price;
    private String unit;

    public boolean isAddSkill() {
        return addSkill;
    }

    public String getImage() {
        return image;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
