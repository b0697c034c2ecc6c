/*
 * Stand-in for Umeng's UMShareAPI (the Umeng share/login SDK is not served here). An authorization
 * is granted by the stand-in platform: onComplete gets the SDK's keys "openid" (one per platform on
 * this device) and "accessToken" (a new one each time); removing an authorization (action 1) always
 * succeeds, since none is kept.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;
    static final String NOT_INSTALLED = "没有安装应用";

    private final Map<SHARE_MEDIA, String> openIds = new HashMap<>();

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        if (!openIds.containsKey(platform)) openIds.put(platform, UUID.randomUUID().toString().replace("-", ""));
        Map<String, String> info = new HashMap<>();
        info.put("openid", openIds.get(platform));
        info.put("accessToken", UUID.randomUUID().toString());
        listener.onComplete(platform, ACTION_GET_PROFILE, info);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
