/*
 * Holds the SDK's hosts, feature flags, retry count and timeout. Instances come only from the
 * nested Builder, whose setters are visible only inside this package, so code elsewhere can only
 * read values through the getters. Field initializers supply the defaults, and copy makes the
 * shallow clone that callers are handed as a snapshot.
 */
package network.config2;

/**
 * 配置类
 */
public class SdkConfig implements Cloneable {

    private String rcsHost = "rcs.login-service.example";

    private String rcsHostBackup = "rcs.login-service.example";

    private String configHost = "config2.login-service.example";

    private String logHost = "log2.login-service.example:9443";

    private boolean debugMode = false;

    private boolean logEnabled = false;

    private boolean cacheEnabled = false;

    private boolean retryEnabled = false;

    private boolean httpsEnabled = false;

    private boolean strictMode = false;

    /**
     * Defaults to 3, and the builder stores any value unchecked, including zero or negatives.
     */
    private int retryCount = 3;

    /**
     * Defaults to 1, and like every builder value it is stored without any range check.
     */
    private int timeout = 1;

    /**
     * Private so that the Builder is the only way to create an instance.
     */
    private SdkConfig() {

    }

    public String getConfigHost() {
        return configHost;
    }

    public String getRcsHost() {
        return rcsHost;
    }

    public String getRcsHostBackup() {
        return rcsHostBackup;
    }

    public String getLogHost() {
        return logHost;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 浅拷贝
     *
     * @return 当前类的浅拷贝
     */
    public SdkConfig copy() throws CloneNotSupportedException {
        // Object.clone copies each field, and since every field is a String or a primitive, the
        // copy shares no mutable state with the original.
        return (SdkConfig) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy so both entry points return the same shallow clone.
        return copy();
    }

    public static class Builder {

        /**
         * Each builder owns one instance, and build returns that same object rather than a new
         * one, so setter calls made after build still change the config already returned.
         */
        private final SdkConfig config = new SdkConfig();

        /**
         * Each setter overwrites one field's default and returns the builder for chaining.
         */
        Builder setCacheEnabled(boolean cacheEnabled) {
            config.cacheEnabled = cacheEnabled;
            return this;
        }

        Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        Builder setRcsHost(String rcsHost) {
            config.rcsHost = rcsHost;
            return this;
        }

        Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public SdkConfig build() {
            return config;
        }

        Builder setRcsHostBackup(String rcsHostBackup) {
            config.rcsHostBackup = rcsHostBackup;
            return this;
        }

        Builder setTimeout(int timeout) {
            config.timeout = timeout;
            return this;
        }

        Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        Builder setConfigHost(String configHost) {
            config.configHost = configHost;
            return this;
        }

        Builder setLogHost(String logHost) {
            config.logHost = logHost;
            return this;
        }

        Builder setRetryEnabled(boolean retryEnabled) {
            config.retryEnabled = retryEnabled;
            return this;
        }

        Builder setHttpsEnabled(boolean httpsEnabled) {
            config.httpsEnabled = httpsEnabled;
            return this;
        }

        Builder setStrictMode(boolean strictMode) {
            config.strictMode = strictMode;
            return this;
        }

    }

}
