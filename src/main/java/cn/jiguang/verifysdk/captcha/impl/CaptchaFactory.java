package cn.jiguang.verifysdk.captcha.impl;

import android.content.Context;

import com.geetest.captcha.OooO00o;
import com.geetest.captcha.OooO0O0;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class CaptchaFactory {
    /**
     * Exceptions from either call propagate unchanged, and CaptchaApi.init catches them. The
     * object returned by OooO0oo is returned.
     */
    public static OooO00o create(Context context,String key, OooO0O0 config) throws UnsupportedEncodingException, JSONException {
        OooO00o captcha = OooO00o.OooO0o0(context);
        return captcha.OooO0oo(key,config);
    }
}
