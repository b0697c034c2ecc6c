/*
 * Carries SDK settings (service hosts, feature flags, log level and retry count), with defaults
 * set in the field initializers. Instances come only from the nested Builder or from cloning, and
 * outside the package they are read-only through getters. Copies are made with Object.clone, which
 * gives an independent copy here because every field is a String or a primitive.
 */
package sdk.config;

public class SdkConfig implements Cloneable {

    private String rcsHost = "rcs.cmpassport.com";

    private String rcsBackupHost = "rcs.cmpassport.com";

    private String configHost = "config2.cmpassport.com";

    private String logHost = "log2.cmpassport.com:9443";

    private boolean debug = false;

    private boolean httpsEnabled = false;

    private boolean logEnabled = false;

    private boolean reportEnabled = false;

    /**
     * 默认1
     */
    private int logLevel = 1;

    private boolean netDetect = false;

    private boolean offlineMode = false;

    /**
     * 默认3
     */
    private int retryCount = 3;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy so both cloning paths share one implementation.
        return copy();
    }

    private SdkConfig() {
    }

    public String getConfigHost() {
        return this.configHost;
    }

    public String getRcsHost() {
        return this.rcsHost;
    }

    public String getRcsBackupHost() {
        return this.rcsBackupHost;
    }

    public String getLogHost() {
        return this.logHost;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public boolean isHttpsEnabled() {
        return this.httpsEnabled;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public boolean isNetDetect() {
        return netDetect;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public SdkConfig copy() throws CloneNotSupportedException {
        // Succeeds because the class implements Cloneable; the result shares the same String
        // references, which cannot change.
        return (SdkConfig) super.clone();
    }

    public static class Builder {
        /**
         * Starts from the field defaults, so any setter left uncalled keeps its default value.
         */
        private final SdkConfig config = new SdkConfig();

        /**
         * Setters are package-private, so only code in sdk.config can change settings; each
         * returns the builder for chaining.
         */
        Builder setNetDetect(boolean netDetect) {
            config.netDetect = netDetect;
            return this;
        }

        Builder setReportEnabled(boolean reportEnabled) {
            config.reportEnabled = reportEnabled;
            return this;
        }

        Builder setOfflineMode(boolean offlineMode) {
            config.offlineMode = offlineMode;
            return this;
        }

        Builder setLogLevel(int logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        Builder setHttpsEnabled(boolean httpsEnabled) {
            config.httpsEnabled = httpsEnabled;
            return this;
        }

        /**
         * Stores any int unchecked, including zero or negative values.
         */
        Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        /**
         * The host string is stored as given, null included, with no validation.
         */
        Builder setRcsHost(String rcsHost) {
            config.rcsHost = rcsHost;
            return this;
        }

        Builder setRcsBackupHost(String rcsBackupHost) {
            config.rcsBackupHost = rcsBackupHost;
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

        Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public SdkConfig build() {
            // Returns the builder's own instance rather than a copy, so setters called after build
            // still change the returned config.
            return config;
        }
    }
}
