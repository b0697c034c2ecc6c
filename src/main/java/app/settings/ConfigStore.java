/*
 * Keeps settings in one thread-safe map keyed by strings, written through typed put methods and
 * read back through typed getters. Puts skip null keys, and string and byte puts also skip null
 * values. Getters return the caller's default when the key is absent. Two fixed keys hold the
 * login report bean and the current config, and their getters hand back a fresh empty object
 * rather than null.
 */
package app.settings;

import app.settings.UmcConfigBean;
import quicklogin.report.LoginReportInfo;
import sdk.util.SdkLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 设置存取中心
 */

public class ConfigStore {
    /**
     * Values are boxed objects, so each getter casts back to the type its matching put stored.
     */
    private ConcurrentHashMap<String, Object> values;

    public ConfigStore(int capacity) {
        values = new ConcurrentHashMap<>(capacity);
    }


    public byte[] getBytes(String key) {
        if (key != null) {
            return (byte[]) values.get(key);
        }
        return null;
    }

    public LoginReportInfo getLogBean() {
        LoginReportInfo logBean = (LoginReportInfo) values.get("logBean");
        if (logBean != null)
            return logBean;
        // The new instance is not stored, so changes to it are lost unless it is passed to
        // setLogBean.
        return new LoginReportInfo();
    }

    public void setCurrentConfig(UmcConfigBean umcConfigBean) {
        if (umcConfigBean != null)
            values.put("current_config", umcConfigBean);
    }

    public void setLogBean(LoginReportInfo loginReportInfo) {
        if (loginReportInfo != null)
            values.put("logBean", loginReportInfo);
    }

    public void putInt(String key, int value) {
        if (key != null) values.put(key, value);
    }

    public void putString(String key, String value) {
        if (key != null && value != null) values.put(key, value);
    }

    public void putLong(String key, long value) {
        if (key != null) values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        if (key != null) values.put(key, value);
    }

    public void putBytes(String key, byte[] value) {
        if (key != null && value != null) values.put(key, value);
    }

    /**
     * Reading a key stored by a different put type, such as a long, fails with ClassCastException
     * on the cast.
     */
    public int getInt(String key, int defaultValue) {
        if (key != null && values.containsKey(key)) {
            return (int) values.get(key);
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (key != null && values.containsKey(key)) {
            return (long) values.get(key);
        }
        return defaultValue;
    }

    public UmcConfigBean getCurrentConfig() {
        UmcConfigBean config = (UmcConfigBean) values.get("current_config");
        if (config != null) {
            return config;
        }
        // A missing config is logged as an error, then a default built config is returned, which
        // is also not stored.
        SdkLog.logError("UmcConfigBean为空", "请核查");
        return new UmcConfigBean.Builder().build();
    }

    public String getString(String key, String defaultValue) {
        if (key != null && values.containsKey(key)) {
            return (String) values.get(key);
        }
        return defaultValue;
    }

    /**
     * Uses an empty string as the default, so the result is non-null whenever the key is missing.
     */
    public String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (key != null && values.containsKey(key)) {
            return (boolean) values.get(key);
        }
        return defaultValue;
    }


    public int getIntOrZero(String key) {
        return getInt(key, 0);
    }
}
