// Stand-in for the app config the MVPArms fork's BaseApplication keeps (the WeChat app id of the last payment).
package com.jess.arms.base;

public class AppConfig {
    private String wxAppId;

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
