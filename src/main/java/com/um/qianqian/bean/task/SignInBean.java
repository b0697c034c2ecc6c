package com.um.qianqian.bean.task;

public class SignInBean {
}
