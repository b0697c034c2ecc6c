// Stand-in for JVerification's VerifyListener (the JVerification SDK is not served): the one-tap login result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
