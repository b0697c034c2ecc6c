package com.um.qianqian.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.umeng.socialize.UMShareAPI;
import com.um.qianqian.activity.message.VideoActivity;
import com.um.qianqian.activity.message.VoiceAnswerActivity;
import com.um.qianqian.utils.Config;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.im.MsgInterceptor;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The app's part of the Application lifecycle: it hands the application context to the helpers
 * that need one, and starts the analytics and share SDKs once the user has agreed to the privacy
 * policy (initSDK, initUMSDK). It starts the IM of the voice and video calls, whose call-state
 * messages reach the open call screen on EventBus; an invite with no call open opens the answering screen.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /** ThinkingData project id and receiver (placeholders: the analytics stand-in sends nothing). */
    private static final String TA_APP_ID = "PLACEHOLDER_TA_APP_ID";
    private static final String TA_SERVER_URL = "https://ta.example";
    /** RongCloud app key (placeholder: the IM stand-in has no server). */
    private static final String RONG_APP_KEY = "PLACEHOLDER_RONG_APP_KEY";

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
        RongIM.init(application, RONG_APP_KEY);
        RongIM.getInstance().setMessageInterceptor(new MsgInterceptor((type, roomId) -> {
            boolean inCall = (Boolean) SharedPreferencesUtils.getParam(application, "isVideo", false);
            if (!inCall && ("1".equals(type) || "5".equals(type))) {
                Intent intent = new Intent(application, "1".equals(type) ? VoiceAnswerActivity.class : VideoActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("userid", roomId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            } else {
                EventBus.getDefault().post(type);
            }
        }));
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
