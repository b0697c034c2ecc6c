package cn.jiguang.verifysdk.captcha.impl;

import android.content.Context;

import com.geetest.captcha.CaptchaClient;
import com.geetest.captcha.OooO0O0;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class CaptchaFactory {
    /**
     * Exceptions from either call propagate unchanged, and CaptchaApi.init catches them. The
     * object returned by start is returned.
     */
    public static CaptchaClient create(Context context,String key, OooO0O0 config) throws UnsupportedEncodingException, JSONException {
        CaptchaClient captcha = CaptchaClient.create(context);
        return captcha.start(key);
    }
}
