package com.um.qianqian.bean;

public class UserAddItem {

    private String nickname;
    private String user_id;
    private int sex;
    private boolean checked;
    private String headimgurl;
    private int is_god;

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getSex() {
        return sex;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int is_god() {
        return is_god;
    }
}
