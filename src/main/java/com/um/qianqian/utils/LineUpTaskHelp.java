package com.um.qianqian.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A queue that runs gift effects one after another: a task added while none runs starts at once;
 * each one runs until exOk, then the next starts (on the main thread).
 */
public class LineUpTaskHelp {

    public interface OnTaskListener {
        void exNextTask(ConsumptionTask task);

        void noTask();
    }

    private static LineUpTaskHelp instance;
    private final List<ConsumptionTask> lineUpBeans = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTaskListener onTaskListener;
    private ConsumptionTask running;

    public static LineUpTaskHelp getInstance() {
        if (instance == null) {
            instance = new LineUpTaskHelp();
        }
        return instance;
    }

    public void setOnTaskListener(OnTaskListener onTaskListener) {
        this.onTaskListener = onTaskListener;
    }

    public synchronized void addTask(ConsumptionTask task) {
        lineUpBeans.add(task);
        if (running == null) {
            next();
        }
    }

    /** The task is done: the next one starts, or the listener hears the queue is empty. */
    public synchronized void exOk(ConsumptionTask task) {
        lineUpBeans.remove(task);
        if (running == task) {
            running = null;
        }
        if (running == null) {
            next();
        }
    }

    /** Drops every waiting task of the plan (leaving the room). */
    public synchronized void deletePlanNoAll(String planNo) {
        Iterator<ConsumptionTask> iterator = lineUpBeans.iterator();
        while (iterator.hasNext()) {
            ConsumptionTask task = iterator.next();
            if (planNo.equals(task.planNo)) {
                iterator.remove();
                if (running == task) {
                    running = null;
                }
            }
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
        final ConsumptionTask task = lineUpBeans.get(0);
        running = task;
        if (listener != null) {
            handler.post(() -> listener.exNextTask(task));
        }
    }
}
