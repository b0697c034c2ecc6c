package com.pgyersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the application's activities: the first one created (the main activity) and the one
 * last resumed (the current activity), both held weakly.
 */
public class SdkContext implements Application.ActivityLifecycleCallbacks {

    private static final SdkContext instance = new SdkContext();

    private WeakReference<Activity> mainActivity = new WeakReference<>(null);
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static SdkContext getInstance() {
        return instance;
    }

    public static SdkContext getContext() {
        return instance;
    }

    public Activity getMainActivity() {
        return mainActivity.get();
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mainActivity.get() == null) {
            mainActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        if (mainActivity.get() == activity) {
            mainActivity = new WeakReference<>(null);
        }
    }
}
