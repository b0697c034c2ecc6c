package com.um.qianqian.bean;

public class GamePriceItem {

    private String price;
    private String unit;
    private int checked;

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
