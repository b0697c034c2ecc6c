package com.um.qianqian.bean;

public class GameGoodAtPositionItem {

    private int checked;
    private String name;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }
}
