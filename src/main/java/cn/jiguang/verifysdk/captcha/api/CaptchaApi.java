/*
 * Process-wide captcha entry point. init checks its arguments, builds an OooO0O0 config from the
 * CaptchaConfig getters, gets a CaptchaClient from CaptchaFactory.create and keeps it in the
 * captcha field. verify then attaches the caller's two callbacks to that client and calls execute.
 * init must have returned true first; otherwise verify only logs a warning. Each init call
 * replaces the stored client and Activity.
 */
package cn.jiguang.verifysdk.captcha.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.captcha.impl.CaptchaFactory;
import cn.jiguang.verifysdk.util.Logger;

import com.geetest.captcha.CaptchaClient;
import com.geetest.captcha.OooO0O0;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * CaptchaApi 行为验证接口类
 */
public class CaptchaApi {
    private static CaptchaApi instance;
    /**
     * Null until an init call gets a client from CaptchaFactory.create. verify reads it on every
     * call, and a later failing init sets it back to null.
     */
    private CaptchaClient captcha;
    private Context context;

    /**
     * 构造函数
     */
    private CaptchaApi() {
    }

    /**
     * 获取 CaptchaApi 单例
     * @return 返回 CaptchaApi 单例
     */
    public static CaptchaApi getInstance() {
        // Double-checked lazy creation: the outer test skips the lock once the singleton exists,
        // and the inner test stops two threads that both saw null from each building an object.
        if (instance == null) {
            synchronized (CaptchaApi.class) {
                if (instance == null) {
                    instance = new CaptchaApi();
                }
            }
        }
        return instance;
    }

    /**
     * 进行行为验证
     * @param onSuccess 请求成功回调
     * @param onFail 请求失败回调
     */
    public void verify(final VerifyCallback onSuccess, final ErrorCallback onFail) throws UnsupportedEncodingException, JSONException {
        // Without a prior successful init neither callback is ever called, so a caller waiting on
        // them gets no answer.
        if (captcha == null) {
            Logger.warn("CaptchaApi", "Please call the CaptchaApi init function first");
            return;
        }

        // Both listeners are registered before execute is called. onSuccess and onFail must be
        // non-null, or the delegating calls throw when a result arrives.
        captcha.setSuccessListener(new CaptchaClient.SuccessListener() {
            @Override
            public void onSuccess(boolean autoClose, String response) {
                onSuccess.onSuccess(autoClose, response);
            }
        });

        captcha.setFailureListener(new CaptchaClient.FailureListener() {
            @Override
            public void onFailure(String error) {
                onFail.onFailure(error);
            }
        });

        captcha.execute();
    }

    /**
     * 初始化
     * @return true 表示 captchaApi 初始化成功，false 表示初始化失败
     */
    public boolean init(Activity context, String captchaId, CaptchaConfig config) {
        // On bad arguments the method returns before touching any field, so a client from an
        // earlier successful init stays usable.
        if (context == null || TextUtils.isEmpty(captchaId) || config == null) {
            Logger.warn("CaptchaApi", "CaptchaApi init failed. Please check the parameters." +
                    "Context=" + context + " captchaId=" + captchaId + " JGCaptchaConfig=" + config);

            return false;
        }

        this.context = context;

        // Each CaptchaConfig getter feeds one builder step, and OooO0oo returns the config passed
        // to CaptchaFactory.create.
        OooO0O0 mConfig = new OooO0O0.OooO0O0_2()
                .OooO(config.getLanguage())
                .OooOO0O(config.getTimeout())
                .OooOO0(config.getWidth())
                .OooOO0o(config.getHeight())
                .OooOOO0(config.getTheme())
                .OooOOO(config.getApiServer())
                .OooOOOO(config.getApiKey())
                .OooO0oo();
        try {
            captcha = CaptchaFactory.create(this.context, captchaId, mConfig);
        } catch (Exception e) {
            captcha = null;
            // 失败由下方的 captcha 判空处理
        }

        if (captcha != null) {
            Logger.debug("CaptchaApi", "CaptchaApi init success");

            return true;
        }

        Logger.debug("CaptchaApi", "CaptchaApi init failed");

        return false;
    }
}
