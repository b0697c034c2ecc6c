package com.pgyersdk.config;

/**
 * The SDK's config, set once the application's api key is read; null until then.
 */
public class SdkConfig {

    public static SdkConfig config;

    public final String apiKey;
    /**
     * Relaunch the main activity after a crash instead of ending with the previous handler.
     */
    public boolean restartOnCrash;

    public SdkConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The SDK's server is the one the address names, unless the system property "pgyer.server"
     * names another (scheme, host and port), which then takes the address's path.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("pgyer.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
