/*
 * Coordinates screenshots through one process-wide instance. getInstance creates it or repoints it
 * at the given activity, setListener attaches a single listener, and capture runs ViewCapturer on
 * the held activity. The Bitmap comes back through a main-looper Handler, and a null bitmap or a
 * thrown exception reaches the listener as CaptureFailedException. The instance, activity and
 * listener are shared, so each caller should set its listener before capturing.
 */
package com.pgyersdk.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.pgyersdk.common.exception.ActivityUnavailableException;
import com.pgyersdk.common.exception.CaptureFailedException;
import com.pgyersdk.common.exception.ScreenshotException;

/**
 * 截图管理者
 */
public class ScreenshotManager {

    /**
     * Milliseconds of the latest performCapture call. It is set before the activity check, so
     * attempts that then throw also update it.
     */
    public static long lastCaptureTime;

    private ActivityHolder activityHolder = new ActivityHolder();

    private ViewCapturer capturer;
    private volatile static ScreenshotManager instance;
    /**
     * Replaced on every captureViews call, so only the newest handler is given to the capturer.
     */
    private static Handler captureHandler;
    public ScreenshotListener listener;

    private ScreenshotManager(Activity activity) {
        activityHolder.setActivity(activity);
        capturer = createCapturer();
    }


    /**
     * Double-checked creation on the volatile field. Every later call, including a racing one,
     * only swaps the held activity. The first call throws IllegalArgumentException if its activity
     * is null, finishing or destroyed.
     */
    public static ScreenshotManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ScreenshotManager.class) {
                if (instance == null) {
                    instance = new ScreenshotManager(activity);
                } else {
                    instance.updateActivity(activity);
                }
            }
        } else {
            instance.updateActivity(activity);
        }

        return instance;
    }

    private void updateActivity(Activity activity) {
        activityHolder.setActivity(activity);
    }


    private ViewCapturer createCapturer() {
        Activity activity = activityHolder.getActivity();
        if (activity == null) {
            throw new IllegalArgumentException("Your Acticity may be destroyed");
        }
        return new ViewCapturer();
    }


    /**
     * Returns the shared instance so the call can chain into capture.
     */
    protected ScreenshotManager setListener(ScreenshotListener listener) {
        this.listener = listener;
        return instance;
    }


    public void capture() {
        captureViews(null);
    }

    public void captureViews(final View[] ignoredViews) {
        // 截图结果以 Bitmap 形式通过主线程 Handler 返回
        captureHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    if (listener != null) {
                        listener.onCaptured(bitmap);
                    }

                } else {
                    if (listener != null) {
                        listener.onFailure(new CaptureFailedException("Sorry,Capture is failed."));
                    }

                }
            }
        };
        performCapture(ignoredViews);
    }


    public void performCapture(View[] ignoredViews) {
        lastCaptureTime = System.currentTimeMillis();
        Activity activity = activityHolder.getActivity();
        // Thrown before onStart, so the listener gets no callback at all.
        if (activity == null) {
            throw new ActivityUnavailableException("Is your activity running?");
        }

        if (listener != null) {
            listener.onStart();
        }
        // Errors are reported, not rethrown. onFailure may come here synchronously, or later from
        // the handler when the bitmap is null.
        try {
            capturer.capture(activity, ignoredViews, captureHandler);
        } catch (ScreenshotException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(new CaptureFailedException("Sorry,Capture is failed."));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(new CaptureFailedException("Sorry,Capture is failed."));
            }
        }


    }

}
