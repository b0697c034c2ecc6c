package com.um.qianqian.bean;

public class LocalMusicInfo {

    public String size;
    public String adminUser;
    public String name;
    public boolean isSelect;
}
