/*
 * Keeps named settings in memory: ints, longs, strings, booleans and byte arrays, plus the current
 * SdkConfig and LoginReport under fixed keys. All of these live in one ConcurrentHashMap so
 * several threads can share them. The put methods skip null keys and null reference values,
 * because ConcurrentHashMap rejects nulls. The get methods fall back to a default, or to a newly
 * built object, when a key is absent.
 */
package app.auth.config;

import sdk.config.SdkConfig;
import sdk.quicklogin.report.LoginReport;
import app.crypto.util.SdkLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @title: 内存配置存储中心
 */
public class ConfigStore {
    /**
     * Every type shares this one map, so a getter must match the type that was stored; for
     * example, getInt on a key written by putLong throws ClassCastException.
     */
    private ConcurrentHashMap<String, Object> store;

    public ConfigStore(int initialCapacity) {
        this.store = new ConcurrentHashMap<>(initialCapacity);
    }


    public byte[] getBytes(String key) {
        return key != null ? (byte[]) this.store.get(key) : null;
    }

    public LoginReport getLogBean() {
        LoginReport logBean = (LoginReport) this.store.get("logBean");
        // A missing report gives a new LoginReport that is never stored, so changes made to it are
        // lost unless they are passed to setLogBean.
        return logBean != null ? logBean : new LoginReport();
    }

    public void setCurrentConfig(SdkConfig config) {
        if (config != null) {
            this.store.put("current_config", config);
        }

    }

    public void setLogBean(LoginReport logBean) {
        if (logBean != null) {
            this.store.put("logBean", logBean);
        }

    }

    public void putInt(String key, int value) {
        if (key != null) {
            this.store.put(key, value);
        }

    }

    public void putString(String key, String value) {
        if (key != null && value != null) {
            this.store.put(key, value);
        }

    }

    public void putLong(String key, long value) {
        if (key != null) {
            this.store.put(key, value);
        }

    }

    public void putBoolean(String key, boolean value) {
        if (key != null) {
            this.store.put(key, value);
        }

    }

    public void putBytes(String key, byte[] value) {
        if (key != null && value != null) {
            this.store.put(key, value);
        }

    }

    public int getInt(String key, int defaultValue) {
        // For example, getInt("n", 5) returns 5 until putInt("n", 3) runs, and after that it
        // returns 3.
        return key != null && this.store.containsKey(key) ? (Integer) this.store.get(key) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return key != null && this.store.containsKey(key) ? (Long) this.store.get(key) : defaultValue;
    }

    public SdkConfig getCurrentConfig() {
        SdkConfig config = (SdkConfig) this.store.get("current_config");
        if (config != null) {
            return config;
        } else {
            // A missing config is logged and replaced by a default-built SdkConfig that is not
            // stored, so each call rebuilds it until setCurrentConfig runs.
            SdkLog.error("UmcConfigBean为空", "请核查");
            return (new SdkConfig.Builder()).build();
        }
    }

    public String getString(String key, String defaultValue) {
        return key != null && this.store.containsKey(key) ? (String) this.store.get(key) : defaultValue;
    }

    public String getStringOrEmpty(String key) {
        return this.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return key != null && this.store.containsKey(key) ? (Boolean) this.store.get(key) : defaultValue;
    }

    public int getIntOrZero(String key) {
        return this.getInt(key, 0);
    }


}
