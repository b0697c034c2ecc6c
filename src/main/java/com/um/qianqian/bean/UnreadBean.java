package com.um.qianqian.bean;

public class UnreadBean {
}
