/*
 * Holds the settings for one HTTP request, filled through the nested Builder and copied field by
 * field when build() is called. The two timeouts are private and read through getters that fall
 * back to 3000 ms. The other fields are public and read directly, for example network, reqId and
 * headers by HttpConnector.
 */
package cn.com.chinatelecom.account.api.result;

import android.net.Network;

import java.util.Map;

public class HttpRequest {
    private int connectTimeout;
    private int readTimeout;
    /**
     * When non-null, and on API 21 and above, connections open through this network.
     */
    public Network network;
    public int retryCount;
    public String appId;
    public String reqId;
    public boolean useCache;
    public boolean requireNetwork;
    public String deviceCompany;
    public String deviceModel;
    /**
     * Stored by reference from the Builder, so later changes to the caller's map show up here.
     */
    public Map<String, String> headers;

    /**
     * Copies each Builder field, so reassigning Builder fields after build() leaves this request
     * as it is.
     */
    public HttpRequest(HttpRequest.Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.network = builder.network;
        this.retryCount = builder.retryCount;
        this.appId = builder.appId;
        this.reqId = builder.reqId;
        this.useCache = builder.useCache;
        this.requireNetwork = builder.requireNetwork;
        this.deviceCompany = builder.deviceCompany;
        this.deviceModel = builder.deviceModel;
        this.headers = builder.headers;
    }

    /**
     * Zero or negative means unset: a connect timeout of 0 gives 3000 ms, and so does one of -1.
     */
    public int getConnectTimeout() {
        return this.connectTimeout <= 0 ? 3000 : this.connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout <= 0 ? 3000 : this.readTimeout;
    }

    public static class Builder {
        private int connectTimeout;
        private int readTimeout;
        private Network network;
        private int retryCount;
        private String appId;
        private String reqId;
        private boolean useCache;
        private boolean requireNetwork;
        private String deviceCompany;
        private String deviceModel;
        private Map<String, String> headers;

        public Builder() {
        }

        public HttpRequest.Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public HttpRequest.Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpRequest.Builder setNetwork(Network network) {
            this.network = network;
            return this;
        }

        public HttpRequest.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public HttpRequest.Builder setReqId(String reqId) {
            this.reqId = reqId;
            return this;
        }

        public HttpRequest.Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public HttpRequest.Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * One call sets all three values; there are no separate setters for them.
         */
        public HttpRequest.Builder setDeviceInfo(boolean requireNetwork, String deviceCompany, String deviceModel) {
            this.requireNetwork = requireNetwork;
            this.deviceCompany = deviceCompany;
            this.deviceModel = deviceModel;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
