package com.um.qianqian.bean;

public class GameAreaItem {

    private int checked;
    private String id;
    private String name;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
