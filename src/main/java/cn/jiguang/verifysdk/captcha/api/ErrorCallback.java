package cn.jiguang.verifysdk.captcha.api;

/**
 * Told when the captcha fails, with the captcha's error report.
 */
public interface ErrorCallback {
    void onFailure(String error);
}
