package net.jalvovia.response;

/**
 * 当前调用的回调
 */
public interface ResponseCallback {

    /**
     * 收到响应
     */
    void onResponse(HttpResponse httpResponse);

    /**
     * 请求出错
     */
    void onError(ResponseError error);
}
