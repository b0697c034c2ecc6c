/*
 * Gives one cached SdkConfig per Context, read once from optional app resources: the main process
 * name, the data retention in days and a database row limit. Values not defined as resources keep
 * their defaults. Building a config also initialises the preset-property disable list.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    /**
     * Keyed by the Context object itself, so different Context instances get separate configs;
     * access is synchronized on the map.
     */
    private static final Map<Context, SdkConfig> instances = new HashMap<>();

    private String mainProcessName;
    private int retentionDays = 10;
    private int databaseLimit = 10000;

    public static SdkConfig getInstance(Context context) {
        synchronized (instances) {
            SdkConfig config = instances.get(context);
            if (null == config) {
                config = new SdkConfig(context);
                instances.put(context, config);
            }
            return config;
        }
    }


    private SdkConfig(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        try {
            // Set before the lookup, so if the string resource is missing and getString throws,
            // the package name remains the value.
            mainProcessName = packageName;
            int id = resources.getIdentifier("TADeFaultMainProcessName", "string", packageName);
            mainProcessName = resources.getString(id);
        } catch (Exception e) {
            // resource not defined: keep the package name
        }

        try {
            int id = resources.getIdentifier("TARetentionDays", "integer", packageName);
            retentionDays = resources.getInteger(id);
        } catch (Exception e) {
            // resource not defined: keep the default
        }


        try {
            int id = resources.getIdentifier("TADatabaseLimit", "integer", packageName);
            databaseLimit = resources.getInteger(id);
        } catch (Exception e) {
            // resource not defined: keep the default
        }

        // Runs on each new config, that is once per distinct Context passed to getInstance.
        TDPresetProperties.initDisableList(context);

    }

    long getRetentionMillis() {
        // The long literal keeps the multiplication in 64 bits. With int arithmetic, 25 days
        // (2,160,000,000 ms) would overflow; the default 10 days gives 864,000,000.
        return retentionDays * 86400000L;
    }

    public String getMainProcessName() {
        return mainProcessName;
    }


    int getDatabaseLimit() {
        return databaseLimit;
    }

}
