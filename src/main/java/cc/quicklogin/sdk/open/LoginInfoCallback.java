/*
 * Callback interface that receives a finished LoginInfo result object.
 */
package cc.quicklogin.sdk.open;

public interface LoginInfoCallback {
    void onComplete(LoginInfo loginInfo);
}
