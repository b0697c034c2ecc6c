// Stand-in for Tencent IM's V2TIMFriendInfo (the cloud IM SDK is not served): a user on the blacklist.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
