package cn.jiguang.verifysdk.captcha.api;

/**
 * Told when the captcha is passed: whether the challenge closes by itself, and the verification
 * result to hand to the app's server.
 */
public interface VerifyCallback {
    void onSuccess(boolean autoClose, String response);
}
