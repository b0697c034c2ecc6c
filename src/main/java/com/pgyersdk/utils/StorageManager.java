package com.pgyersdk.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its files: downloads and crash reports under the application's cache.
 */
public class StorageManager {

    private static final StorageManager instance = new StorageManager();

    public static StorageManager getInstance() {
        return instance;
    }

    public String getDownloadPath(Context context) {
        return dir(context, "download").getAbsolutePath();
    }

    public String getCrashPath(Context context) {
        return dir(context, "crash").getAbsolutePath();
    }

    private File dir(Context context, String name) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "pgyer/" + name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes what the directory holds and keeps the directory.
     */
    public void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearDirectory(f);
            }
            f.delete();
        }
    }
}
