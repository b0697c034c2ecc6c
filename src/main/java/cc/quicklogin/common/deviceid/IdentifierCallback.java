/*
 * Receives the identifier result; a device judged unsupported is reported with an empty string.
 */
package cc.quicklogin.common.deviceid;

public interface IdentifierCallback {
    void onResult(String str);
}
