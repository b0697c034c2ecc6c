package com.um.qianqian.bean.dashen;

public class ScreenPriceBean {
}
