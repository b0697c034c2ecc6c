package com.um.qianqian.bean.order;

public class Orderbean {
}
