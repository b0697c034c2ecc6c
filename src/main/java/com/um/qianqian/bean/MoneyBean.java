package com.um.qianqian.bean;

public class MoneyBean {
}
