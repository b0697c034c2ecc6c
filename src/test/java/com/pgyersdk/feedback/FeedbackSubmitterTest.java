package com.pgyersdk.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.stub.PgyerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * A feedback with a malformed email is not sent; a good one reaches the feedback server with its
 * screenshot, and the draft's screenshot is deleted once the server took it; one without a
 * screenshot is sent too.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitterTest {

    @Test
    public void feedbackReachesServerOnlyWithValidEmail() throws Exception {
        PgyerServer server = serverWithApp();
        try {
            File screenshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
            screenshot.createNewFile();
            FeedbackSubmitter submitter = new FeedbackSubmitter(PgyerFeedbackManager.TYPE.ACTIVITY_TYPE, "demo-key");

            submitter.submitFeedback("not-an-email", "Mic cuts out", screenshot.getPath(), null, true);
            Thread.sleep(300);
            assertTrue(server.feedbacks.isEmpty());

            submitter.submitFeedback("me@qianqian.test", "Mic cuts out", screenshot.getPath(), null, true);
            long end = System.currentTimeMillis() + 5000;
            while (screenshot.exists() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(1, server.feedbacks.size());
            assertEquals("me@qianqian.test", server.feedbacks.get(0).email);
            assertEquals("Mic cuts out", server.feedbacks.get(0).content);
            assertEquals("shot.png", server.feedbacks.get(0).files.get(0));
            assertFalse(screenshot.exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void feedbackWithoutScreenshotReachesServer() throws Exception {
        PgyerServer server = serverWithApp();
        try {
            FeedbackSubmitter submitter = new FeedbackSubmitter(PgyerFeedbackManager.TYPE.ACTIVITY_TYPE, "demo-key");

            submitter.submitFeedback("me@qianqian.test", "Mic cuts out", null, null, true);
            long end = System.currentTimeMillis() + 5000;
            while (server.feedbacks.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(1, server.feedbacks.size());
            assertEquals("Mic cuts out", server.feedbacks.get(0).content);
        } finally {
            server.stop();
        }
    }

    @Test
    public void shakeDetectionStartsOnASubmitterMadeWithTypeAndKey() {
        Robolectric.buildContentProvider(PgyerProvider.class).create();
        new FeedbackSubmitter(PgyerFeedbackManager.TYPE.DIALOG_TYPE, "demo-key").enableShakeDetection();
    }

    /** The app's api key in its meta-data, the provider started, and a feedback server that knows the key. */
    private static PgyerServer serverWithApp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("PGYER_API_KEY", "demo-key");
        app.getApplicationInfo().metaData = meta;
        Robolectric.buildContentProvider(PgyerProvider.class).create();
        PgyerServer server = PgyerServer.start();
        server.addApp("demo-key");
        return server;
    }
}
