package com.um.qianqian.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.umeng.socialize.UMShareAPI;
import com.um.qianqian.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The app's part of the Application lifecycle: it hands the application context to the helpers
 * that need one, and starts the analytics and share SDKs once the user has agreed to the privacy
 * policy (initSDK, initUMSDK).
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /** ThinkingData project id and receiver (placeholders: the analytics stand-in sends nothing). */
    private static final String TA_APP_ID = "PLACEHOLDER_TA_APP_ID";
    private static final String TA_SERVER_URL = "https://ta.example";

    public static ThinkingAnalyticsSDK instance;

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Config.context = application;
        Utils.init(application);
        LitePal.initialize(application);
        // The splash tracks its first event before initSDK runs, and later launches skip initSDK.
        instance = ThinkingAnalyticsSDK.sharedInstance(application, TA_APP_ID, TA_SERVER_URL);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }

    /** Starts the analytics SDK. */
    public static void initSDK(Application application) {
        Config.context = application;
        instance = ThinkingAnalyticsSDK.sharedInstance(application, TA_APP_ID, TA_SERVER_URL);
    }

    /** Starts the share/sign-in SDK. */
    public static void initUMSDK(Application application) {
        UMShareAPI.get(application);
    }

    /** A property every later analytics event carries. */
    public static void setThinkingSuperProperties(String key, String value) {
        if (instance == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            instance.setSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
