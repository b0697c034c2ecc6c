package com.um.qianqian.bean;

public class SocialReleaseBean {

    public static class DataBean {
    }
}
