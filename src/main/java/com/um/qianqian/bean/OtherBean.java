package com.um.qianqian.bean;

public class OtherBean {
}
