/*
 * Keeps the login state in static fields backed by the LoginData rows that LitePal stores.
 * loadLoginData copies the first row's token into memory and sets loggedIn. getLoginData reads the
 * first row again on every call. clearLoginData deletes every row and sets loggedIn to false, and
 * leaves token unchanged.
 */
package com.um.qianqian.base;

import com.jess.arms.utils.LogUtils;
import com.um.qianqian.bean.LoginData;

import java.util.List;

import org.litepal.LitePal;

public class LoginSession {

    public static String token = "";
    public static boolean loggedIn;
    public static List<LoginData> loginList;

    public static String getToken2() {
        return token;
    }

    /**
     * Never returns null: when the table is empty it returns a new blank LoginData, so callers
     * read that object's default values.
     */
    public static LoginData getLoginData() {
        LoginData loginData;
        List<LoginData> list = LitePal.findAll(LoginData.class);
        if (list.size() > 0) {
            loginData = list.get(0);
        } else {
            loginData = new LoginData();
        }
        return loginData;
    }

    public static void loadLoginData() {
        loginList = LitePal.findAll(LoginData.class);
        LogUtils.debugInfo("sgm", "====长度：" + loginList.size());
        // Only a non-empty table changes state, so with no rows token stays at its current value,
        // which starts as "".
        if (loginList != null && loginList.size() > 0) {
            loggedIn = true;
            token = loginList.get(0).getToken();
        }
    }

    public static void clearLoginData() {
        LitePal.deleteAll(LoginData.class);
        loggedIn = false;
    }

}
