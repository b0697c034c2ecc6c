/*
 * Holds optional per-request timeouts in milliseconds. The static getters resolve each one and
 * substitute a default when the config is null or the stored value is zero or negative.
 */
package cn.com.chinatelecom.account.api;

public class TimeoutConfig {
    /**
     * Fallback values used whenever a configured timeout is not positive.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 5000;
    private static final int DEFAULT_READ_TIMEOUT = 5000;
    private static final int DEFAULT_TOTAL_TIMEOUT = 10000;
    /**
     * 连接目标主机或代理时的超时时长，单位为毫秒。默认为5秒。
     */
    private int connectTimeout = 0;
    /**
     * 读取目标主机或代理数据的超时时长，单位为毫秒。默认为5秒。
     */
    private int readTimeout = 0;
    /**
     * 本次取号请求的总超时时长，单位为毫秒，默认为10秒。
     */
    private int totalTimeout = 0;


    public TimeoutConfig(){

    }
    /**
     * Stores the values as given, without validation; zero or negative values are replaced by
     * defaults only when they are read.
     */
    public TimeoutConfig(int connectTimeout,int readTimeout,int totalTimeout){
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }

    /**
     * Example: new TimeoutConfig(0, 3000, -1) resolves to connect 5000, read 3000 and total 10000,
     * and a null config yields all three defaults.
     */
    public static int getConnectTimeout(TimeoutConfig timeoutConfig) {
        int connectTimeout = timeoutConfig != null ? timeoutConfig.connectTimeout : 0;
        return connectTimeout > 0 ? connectTimeout : DEFAULT_CONNECT_TIMEOUT;
    }

    public static int getReadTimeout(TimeoutConfig timeoutConfig) {
        int readTimeout = timeoutConfig != null ? timeoutConfig.readTimeout : 0;
        return readTimeout > 0 ? readTimeout : DEFAULT_READ_TIMEOUT;
    }

    public static int getTotalTimeout(TimeoutConfig timeoutConfig) {
        int totalTimeout = timeoutConfig != null ? timeoutConfig.totalTimeout : 0;
        return totalTimeout > 0 ? totalTimeout : DEFAULT_TOTAL_TIMEOUT;
    }

    /**
     * 设置连接目标主机或代理时的超时时长，单位为毫秒。默认为5秒。
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 设置本次取号请求的总超时时长，单位为毫秒，默认为10秒。
     */
    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }

    /**
     * 设置读取目标主机或代理数据的超时时长，单位为毫秒。默认为5秒。
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
