package cc.quicklogin.sdk;

import app.login.util.Md5Helper;

/**
 * Signs the config request: MD5 of the source with the app key appended.
 */
public class ToolUtil {

    public String sign(String source, String appKey) {
        return Md5Helper.md5(source + appKey);
    }
}
