/*
 * Holds one process-wide SDK configuration, chosen at creation from built-in defaults or the local
 * cache by a stored version tag, then replaced whenever the store calls setConfig; callers read
 * copies and route request parameters to the same store.
 */
package sdk.config;

import sdk.RequestParams;
import sdk.util.PrefsUtil;
import app.crypto.util.SdkLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public class ConfigManager implements ConfigStore.ConfigListener {
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigManager instance;
    private Context context;
    private ConfigStore sdkClient;
    private SdkConfig config;
    private SdkConfig defaultConfig;

    private ConfigManager(Context context) {
        this.context = context;
        loadConfig();
    }

    /**
     * Double-checked lazy creation; later calls return the first instance and ignore their context
     * argument.
     */
    public static ConfigManager getInstance(Context context){
        if(instance == null){
            synchronized(ConfigManager.class){
                if(instance == null){
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void deleteLocalConfig() {
        SdkLog.debug("UmcConfigManager", "delete localConfig");
        sdkClient.clearLocalConfig();
    }

    private void loadConfig() {
        String sdkVersion = PrefsUtil.getString("sdk_config_version", "");
        // An empty or different version tag selects the defaults; only a non-empty mismatched tag
        // also deletes the old local config.
        if (TextUtils.isEmpty(sdkVersion) || !"quick_login_android_5.9.3".equals(sdkVersion)) {
            sdkClient = ConfigStore.getInstance(true);
            //sdk客户端默认配置
            config = sdkClient.getDefaultConfig();
            if (!TextUtils.isEmpty(sdkVersion)) {
                deleteLocalConfig();
            }
        } else {
            sdkClient = ConfigStore.getInstance(false);
            //本地缓存配置
            config = sdkClient.getLocalConfig();
        }
        sdkClient.setConfigListener(this);
        // Read in both branches so getConfig always has a fallback when copying fails.
        defaultConfig = sdkClient.getDefaultConfig();
    }

    @Override
    public void setConfig(SdkConfig newConfig) {
        config = newConfig;
    }

    /**
     * 返回配置
     */
    public SdkConfig getConfig() {
        try {
            // A shallow copy keeps callers from changing the shared config; if copying throws, the
            // default config is returned instead.
            return this.config.copy();
        } catch (CloneNotSupportedException e) {
            return defaultConfig;
        }
    }

    public void register(RequestParams params) {
        sdkClient.register(params);
    }
}
