// Stand-in for Tencent IM's V2TIMReceiveMessageOptInfo (the cloud IM SDK is not served): a user's receive option.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    String userID;
    int c2CReceiveMessageOpt;

    public String getUserID() {
        return userID;
    }

    /** 0 receive, 2 do not disturb (the values the app sets). */
    public int getC2CReceiveMessageOpt() {
        return c2CReceiveMessageOpt;
    }
}
