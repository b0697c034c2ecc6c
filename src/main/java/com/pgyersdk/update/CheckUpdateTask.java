package com.pgyersdk.update;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.config.SdkConfig;
import com.pgyersdk.model.UpdateInfo;
import com.pgyersdk.utils.CommonUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server for the application's latest build and tells the callback whether it is
 * newer than the installed version.
 */
class CheckUpdateTask extends AsyncTask<Void, Void, Object> {

    private static final String CHECK_URL = "https://www.sdk-host.example/apiv1/app/check";

    private final UpdateCallback callback;

    CheckUpdateTask(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Gives the newer build's UpdateInfo, null when the installed version is the latest, or the
     * exception that stopped the check.
     */
    @Override
    protected Object doInBackground(Void... params) {
        try {
            Context context = PgyerProvider.context;
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String query = Uri.parse(SdkConfig.serverUrl(CHECK_URL)).buildUpon()
                    .appendQueryParameter("_api_key", SdkConfig.config == null ? "" : SdkConfig.config.apiKey)
                    .appendQueryParameter("versionName", version)
                    .build().toString();
            HttpURLConnection conn = (HttpURLConnection) new URL(query).openConnection();
            JSONObject answer;
            try (InputStream in = conn.getInputStream()) {
                answer = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            } finally {
                conn.disconnect();
            }
            if (answer.optInt("code", -1) != 0) {
                return new IllegalStateException(answer.optString("message"));
            }
            JSONObject data = answer.optJSONObject("data");
            if (data == null || CommonUtils.compareVersion(data.getString("versionName"), version) <= 0) {
                return null;
            }
            UpdateInfo info = new UpdateInfo();
            info.setVersionName(data.getString("versionName"));
            info.setChangelog(data.optString("changelog"));
            info.setUrl(data.getString("url"));
            info.setMandatory(data.optBoolean("mandatory"));
            return info;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof UpdateInfo) {
            callback.onUpdateAvailable((UpdateInfo) result);
        } else if (result instanceof Exception) {
            callback.onError((Exception) result);
        } else {
            callback.onNoUpdate();
        }
    }
}
