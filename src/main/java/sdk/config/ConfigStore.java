package sdk.config;

import sdk.RequestParams;
import sdk.util.PrefsUtil;
import app.crypto.util.SdkLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's config: the defaults, the one stored locally with the SDK version it came with, and a
 * new one asked from the config host for registered request parameters, which is stored and handed
 * to the listener.
 */
public class ConfigStore {
    private static final String SDK_VERSION = "quick_login_android_5.9.3";
    private static ConfigStore instance;

    private final boolean useDefaults;
    private ConfigListener listener;

    /**
     * Told the config that replaces the current one.
     */
    public interface ConfigListener {
        void setConfig(SdkConfig newConfig);
    }

    private ConfigStore(boolean useDefaults) {
        this.useDefaults = useDefaults;
    }

    /**
     * useDefaults: the stored config is not for this SDK version, so the defaults stand until a new
     * config comes.
     */
    public static synchronized ConfigStore getInstance(boolean useDefaults) {
        if (instance == null || instance.useDefaults != useDefaults) {
            instance = new ConfigStore(useDefaults);
        }
        return instance;
    }

    public SdkConfig getDefaultConfig() {
        return new SdkConfig.Builder().build();
    }

    /**
     * The stored config, or the defaults where it is not for this SDK version, none is stored or
     * it can't be read.
     */
    public SdkConfig getLocalConfig() {
        String stored = PrefsUtil.getString("sdk_config", "");
        if (useDefaults || stored.isEmpty()) {
            return getDefaultConfig();
        }
        try {
            return fromJson(new JSONObject(stored));
        } catch (Exception e) {
            SdkLog.error("UmcConfigManager", "local config unreadable: " + e);
            return getDefaultConfig();
        }
    }

    public void clearLocalConfig() {
        PrefsUtil.remove("sdk_config", "sdk_config_version");
    }

    public void setConfigListener(ConfigListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the config host, in the background, for the config of these parameters. The host is the
     * default config's, unless the system property "sdk.config.server" names another server.
     */
    public void register(final RequestParams params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String server = System.getProperty("sdk.config.server",
                            "https://" + getDefaultConfig().getConfigHost());
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + "/uniConfig").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(params.toJson().toString().getBytes("UTF-8"));
                    }
                    JSONObject answer;
                    try (InputStream in = conn.getInputStream()) {
                        answer = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                    } finally {
                        conn.disconnect();
                    }
                    SdkConfig config = fromJson(answer);
                    PrefsUtil.putString("sdk_config", answer.toString());
                    PrefsUtil.putString("sdk_config_version", SDK_VERSION);
                    if (listener != null) {
                        listener.setConfig(config);
                    }
                } catch (Exception e) {
                    SdkLog.error("UmcConfigManager", "config not fetched: " + e);
                }
            }
        }).start();
    }

    /**
     * A field the JSON doesn't name keeps its default.
     */
    private SdkConfig fromJson(JSONObject json) {
        SdkConfig d = getDefaultConfig();
        return new SdkConfig.Builder()
                .setRcsHost(json.optString("rcsHost", d.getRcsHost()))
                .setRcsBackupHost(json.optString("rcsBackupHost", d.getRcsBackupHost()))
                .setConfigHost(json.optString("configHost", d.getConfigHost()))
                .setLogHost(json.optString("logHost", d.getLogHost()))
                .setDebug(json.optBoolean("debug", d.isDebug()))
                .setHttpsEnabled(json.optBoolean("https", d.isHttpsEnabled()))
                .setLogEnabled(json.optBoolean("log", d.isLogEnabled()))
                .setReportEnabled(json.optBoolean("report", d.isReportEnabled()))
                .setLogLevel(json.optInt("logLevel", d.getLogLevel()))
                .setNetDetect(json.optBoolean("netDetect", d.isNetDetect()))
                .setOfflineMode(json.optBoolean("offline", d.isOfflineMode()))
                .setRetryCount(json.optInt("retryCount", d.getRetryCount()))
                .build();
    }
}
