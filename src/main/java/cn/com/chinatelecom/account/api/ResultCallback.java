package cn.com.chinatelecom.account.api;

/**
 * 结果回调接口, 结果为JSON字符串
 */
public interface ResultCallback {
    /**
     * result is JSON text. AccountManager.postResult always invokes this on the main thread.
     */
    void onResult(String result);
}
