package com.um.qianqian.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, for closing them together.
 */
public class ActivityTaskManager {

    private static ActivityTaskManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    public void put(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
