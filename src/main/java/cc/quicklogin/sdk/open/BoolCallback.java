/*
 * Callback interface that reports a boolean outcome with an accompanying message.
 */
package cc.quicklogin.sdk.open;

public interface BoolCallback {
    void onResult(boolean success, String message);
}
