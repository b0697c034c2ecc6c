// Stand-in for Tencent IM's V2TIMFriendOperationResult (the cloud IM SDK is not served): one user's outcome.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    String userID;

    public String getUserID() {
        return userID;
    }
}
