package com.um.qianqian.bean.message;

public class BlackListBean {
}
