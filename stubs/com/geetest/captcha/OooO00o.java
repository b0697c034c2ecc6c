/*
 * Stand-in for the captcha library's obfuscated client, as the JVerification captcha wrapper calls
 * it: each call hands on to the readable CaptchaClient (create, start with the captcha id, the
 * success and failure listeners, execute).
 */
package com.geetest.captcha;

import android.content.Context;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;

public class OooO00o {

    /** The success listener. */
    public interface OooO0O0 extends CaptchaClient.SuccessListener {
    }

    /** The failure listener. */
    public interface OooO00o_2 extends CaptchaClient.FailureListener {
    }

    private final CaptchaClient client;

    private OooO00o(CaptchaClient client) {
        this.client = client;
    }

    /** CaptchaClient.create */
    public static OooO00o OooO0o0(Context context) {
        return new OooO00o(CaptchaClient.create(context));
    }

    /** CaptchaClient.start; the readable client takes no config. */
    public OooO00o OooO0oo(String captchaId, com.geetest.captcha.OooO0O0 config)
            throws UnsupportedEncodingException, JSONException {
        client.start(captchaId);
        return this;
    }

    /** CaptchaClient.setSuccessListener */
    public OooO00o OooO0O0(OooO0O0 listener) {
        client.setSuccessListener(listener);
        return this;
    }

    /** CaptchaClient.setFailureListener */
    public OooO00o OooO00o(OooO00o_2 listener) {
        client.setFailureListener(listener);
        return this;
    }

    /** CaptchaClient.execute */
    public OooO00o OooOO0() throws UnsupportedEncodingException, JSONException {
        client.execute();
        return this;
    }
}
