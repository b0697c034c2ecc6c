/*
 * Keeps the current Activity behind a weak reference and returns it only while it is still usable.
 * A collected, finishing or (from API 17) destroyed activity reads as null.
 */
package com.pgyersdk.screenshot;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class ActivityHolder {

    private WeakReference<Activity> activityRef;


    private boolean isAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        // isDestroyed exists only from API 17, so older devices can check only isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        return !activity.isFinishing();
    }

    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();

        if (!isAlive(activity)) {
            return null;
        }

        return activity;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
