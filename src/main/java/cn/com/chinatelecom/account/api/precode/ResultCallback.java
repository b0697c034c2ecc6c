/*
 * Receives a request's outcome as a string, on success or failure.
 */
package cn.com.chinatelecom.account.api.precode;

public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(String result);
}
