package com.um.qianqian.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * Takes a user off the IM black list (after the user is followed again).
 */
public class DeleteFromBlackManager {

    private static DeleteFromBlackManager instance;

    public static DeleteFromBlackManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeleteFromBlackManager();
        }
        return instance;
    }

    public void deleteFromBlack(String userId) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList(userId),
                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        Log.d("黑名单", "deleteFromBlack: " + userId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.d("黑名单", "deleteFromBlack failed: " + code + " " + desc);
                    }
                });
    }
}
