package com.um.qianqian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.um.qianqian.bean.HomePushTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of gift banners pushed to the home screen: one shows at a time, the next when the
 * shown one is done (exOk).
 */
public class HomePushTaskHelp {

    public interface OnTaskListener {
        void exNextTask(HomePushTask task);

        void noTask();
    }

    private static HomePushTaskHelp instance;
    private final List<HomePushTask> lineUpBeans = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTaskListener onTaskListener;
    private HomePushTask running;

    public static HomePushTaskHelp getInstance(Context context) {
        if (instance == null) {
            instance = new HomePushTaskHelp();
        }
        return instance;
    }

    public void setOnTaskListener(OnTaskListener onTaskListener) {
        this.onTaskListener = onTaskListener;
    }

    public List<HomePushTask> getLineUpBeans() {
        return lineUpBeans;
    }

    public synchronized void addTask(HomePushTask task) {
        lineUpBeans.add(task);
        if (running == null) {
            next();
        }
    }

    public synchronized void exOk(HomePushTask task) {
        lineUpBeans.remove(task);
        if (running == task) {
            running = null;
        }
        if (running == null) {
            next();
        }
    }

    private void next() {
        final OnTaskListener listener = onTaskListener;
        if (lineUpBeans.isEmpty()) {
            if (listener != null) {
                handler.post(listener::noTask);
            }
            return;
        }
        final HomePushTask task = lineUpBeans.get(0);
        running = task;
        if (listener != null) {
            handler.post(() -> listener.exNextTask(task));
        }
    }
}
