package com.um.qianqian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.jess.arms.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Publishing pictures: each file goes up in turn, and only the last result says the batch is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UploadUtilTest.App.class)
public class UploadUtilTest {

    /** The app's Application without the network set-up, which this job does not need. */
    public static class App extends BaseApplication {
        @Override
        public void onCreate() {
        }
    }

    @Test
    public void batchUploadsEachFileThenFinishes() throws Exception {
        File a = file("a.jpg", "first");
        File b = file("b.png", "second");
        LifecycleOwner owner = () -> null;
        LifecycleRegistry lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);

        final List<String> events = new ArrayList<>();
        UploadUtil.uploadBatch(lifecycle, UploadUtil.TYPE_IMAGE, new String[]{a.getPath(), b.getPath()},
                new UploadUtil.UploadListener() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onSuccess(String url, List<String> urls, boolean finish) {
                        events.add(url + " " + urls.size() + " " + finish);
                    }

                    @Override
                    public void onFail(Exception e) {
                        events.add("fail " + e);
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, events.size());
        assertEquals("start", events.get(0));
        assertTrue(events.get(1), events.get(1).startsWith("https://")
                && events.get(1).endsWith("/" + "8b04d5e3775d298e78455efc5ca404d5" + ".jpg 1 false"));
        assertTrue(events.get(2), events.get(2).endsWith(".png 2 true"));
    }

    private static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        return f;
    }
}
