package com.pgyersdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.pgyersdk.config.SdkConfig;

/**
 * Created by the system with the application, before any activity: keeps the application context,
 * reads the SDK config from the application's meta-data and starts following the activities.
 */
public class PgyerProvider extends ContentProvider {

    public static Context context;

    @Override
    public boolean onCreate() {
        context = getContext().getApplicationContext();
        Bundle metaData = context.getApplicationInfo().metaData;
        // Without an api key there is no config, and the crash observers stay off.
        if (metaData != null && metaData.getString("PGYER_API_KEY") != null) {
            SdkConfig.config = new SdkConfig(metaData.getString("PGYER_API_KEY"));
        }
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(SdkContext.getInstance());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
