/*
 * Callback pair for a network request: a string payload on success, or a WebException on failure.
 */
package app.login.request;

import cc.quicklogin.common.exception.WebException;

/**
 * 网络请求回调
 */

public interface RequestCallback2 {
       void onSuccess(String data);

    void onFailure(WebException exception);

}
