/*
 * Keeps one process-wide SDK configuration. On creation it takes either the loader's defaults or
 * its cached config, depending on the stored SDK version, then registers itself so that loader
 * updates replace the current config. Callers read it through getConfig as a shallow copy.
 */
package network.config2;

import app.settings.ConfigStore;
import network.login.sdk.core.util.SdkLog;
import network.login.sdk.core.util.SpHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public class ConfigManager implements ConfigLoader.Callback {

    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigManager instance;

    private SdkConfig config;

    private SdkConfig fallbackConfig;

    private ConfigLoader provider;

    private Context context;

    private ConfigManager(Context context) {
        this.context = context;
        loadConfig();
    }

    /**
     * Double-checked locking on the volatile field builds the manager once, so only the first
     * caller's context is kept and later contexts are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void deleteLocalConfig() {
        SdkLog.logDebug("UmcConfigManager", "delete localConfig");
        provider.clearLocalConfig();
    }

    private void loadConfig() {

        String curVersion = SpHelper.getString("sdk_config_version", "");

        // a stored config from another SDK version is replaced by the defaults
        if (TextUtils.isEmpty(curVersion) || !"quick_login_android_5.9.3".equals(curVersion)) {
            provider = ConfigLoader.load(true);
            config = provider.getDefaultConfig();
            // Local config is cleared only when a different, non-empty version was stored; an
            // empty stored version takes the defaults with nothing to delete.
            if (!TextUtils.isEmpty(curVersion)) {
                deleteLocalConfig();
            }
        } else {
            provider = ConfigLoader.load(false);
            config = provider.getCachedConfig();
        }
        // Registering after the initial choice lets later loader updates overwrite config through
        // onConfigChanged.
        provider.addListener(this);
        fallbackConfig = provider.getDefaultConfig();
    }

    @Override
    public void onConfigChanged(SdkConfig newConfig) {
        this.config = newConfig;
    }

    public SdkConfig getConfig() {
        try {
            // A copy keeps callers from sharing the instance that onConfigChanged swaps; the
            // defaults are returned uncopied only if cloning throws.
            return config.copy();
        } catch (CloneNotSupportedException e) {
            return fallbackConfig;
        }
    }

    public void registerCallback(ConfigStore configStore) {
        provider.setStore(configStore);
    }
}
