// Stand-in for Tencent IM's V2TIMFriendshipManager (the cloud IM SDK is not served): the logged-in user's blacklist, in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        mine().addAll(userIDList);
        callback.onSuccess(results(userIDList));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        mine().removeAll(userIDList);
        callback.onSuccess(results(userIDList));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : mine()) {
            V2TIMFriendInfo f = new V2TIMFriendInfo();
            f.userID = id;
            list.add(f);
        }
        callback.onSuccess(list);
    }

    private Set<String> mine() {
        synchronized (V2TIMManager.class) {
            return V2TIMManager.blackLists.computeIfAbsent(V2TIMManager.loginUser, k -> new LinkedHashSet<>());
        }
    }

    private static List<V2TIMFriendOperationResult> results(List<String> userIDList) {
        List<V2TIMFriendOperationResult> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
            r.userID = id;
            list.add(r);
        }
        return list;
    }
}
