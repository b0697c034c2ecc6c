package com.um.qianqian.bean;

public class UserRealNameBean {

    /**
     * Real-name status as stored in "real_name_status": 1 under review, 2 failed, 3 verified.
     */
    public static String getRealNameString(int status) {
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "认证失败";
            case 3:
                return "已认证";
            default:
                return "未认证";
        }
    }
}
