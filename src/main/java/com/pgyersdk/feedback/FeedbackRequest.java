package com.pgyersdk.feedback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.pgyersdk.config.SdkConfig;
import com.pgyersdk.utils.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * Posts one feedback (email, text, images, recording) as a multipart form to the feedback server;
 * the handler gets 20001 when the server took it, 20002 otherwise.
 */
class FeedbackRequest implements Runnable {

    private static final String BOUNDARY = "----PgyerFeedback" + Long.toHexString(System.nanoTime());

    private final Activity activity;
    private final String email;
    private final String url;
    private final String description;
    private final List<String> images;
    private final File voiceFile;
    private final Handler handler;
    private final String apiKey;
    private boolean showProgress;
    private ProgressDialog progressDialog;

    FeedbackRequest(Activity activity, String email, String url, String description, List<String> images,
                    File voiceFile, Handler handler, String apiKey) {
        this.activity = activity;
        this.email = email;
        this.url = url;
        this.description = description;
        this.images = images;
        this.voiceFile = voiceFile;
        this.handler = handler;
        this.apiKey = apiKey;
    }

    void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void run() {
        if (showProgress && activity != null) {
            activity.runOnUiThread(() -> {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.show();
            });
        }
        boolean accepted = false;
        try {
            accepted = post();
        } catch (Exception e) {
            Logger.error("PgyerSDK", "Feedback not sent", e);
        }
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            });
        }
        handler.sendEmptyMessage(accepted ? 20001 : 20002);
    }

    private boolean post() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        field(out, "_api_key", apiKey);
        field(out, "email", email);
        field(out, "content", description);
        for (String image : images) {
            file(out, "image[]", new File(image), "image/png");
        }
        if (voiceFile != null) {
            file(out, "voice", voiceFile, "audio/amr");
        }
        out.writeBytes("--" + BOUNDARY + "--\r\n");

        HttpURLConnection conn = (HttpURLConnection) new URL(SdkConfig.serverUrl(url)).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try {
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toByteArray());
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = conn.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), "UTF-8")).optInt("code", -1) == 0;
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void field(DataOutputStream out, String name, String value) throws IOException {
        out.writeBytes("--" + BOUNDARY + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        out.write((value == null ? "" : value).getBytes("UTF-8"));
        out.writeBytes("\r\n");
    }

    private static void file(DataOutputStream out, String name, File file, String type) throws IOException {
        out.writeBytes("--" + BOUNDARY + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"\r\n");
        out.writeBytes("Content-Type: " + type + "\r\n\r\n");
        out.write(Files.readAllBytes(file.toPath()));
        out.writeBytes("\r\n");
    }
}
