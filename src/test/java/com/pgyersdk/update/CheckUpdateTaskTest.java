package com.pgyersdk.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.model.UpdateInfo;
import com.pgyersdk.stub.PgyerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update check as an app starts it (UpdateManager.Builder): a build of the installed version
 * (1.0.0) is no update, a later one (1.0.10) is; a key the server doesn't know ends in onError.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTaskTest {

    private static String check() throws InterruptedException {
        final String[] answer = new String[1];
        new UpdateManager.Builder().setCallback(new UpdateCallback() {
            @Override
            public void onUpdateAvailable(UpdateInfo info) {
                answer[0] = "update " + info.getVersionName();
            }

            @Override
            public void onNoUpdate() {
                answer[0] = "none";
            }

            @Override
            public void onError(Exception e) {
                answer[0] = "error";
            }
        }).build();
        long end = System.currentTimeMillis() + 5000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer[0];
    }

    private static void start(String apiKey) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("PGYER_API_KEY", apiKey);
        app.getApplicationInfo().metaData = meta;
        Robolectric.buildContentProvider(PgyerProvider.class).create();
    }

    @Test
    public void onlyALaterBuildIsOffered() throws Exception {
        PgyerServer server = PgyerServer.start();
        try {
            start("demo-key");
            server.publish("demo-key", "1.0.0", "", "http://apk.example/1.0.0.apk", false);
            assertEquals("none", check());
            server.publish("demo-key", "1.0.10", "", "http://apk.example/1.0.10.apk", false);
            assertEquals("update 1.0.10", check());

            start("other-key");
            assertEquals("error", check());
        } finally {
            server.stop();
        }
    }
}
