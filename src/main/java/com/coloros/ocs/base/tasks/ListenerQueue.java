package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The calls waiting on a task. flush hands each queued call the completed task once and drops it;
 * calls added after completion are flushed by the add that queued them.
 */
class ListenerQueue<TResult> {

    interface Call<TResult> {
        void onComplete(@NonNull Task<TResult> task);
    }

    private final Object lock = new Object();
    private Queue<Call<TResult>> calls;

    void add(@NonNull Call<TResult> call) {
        synchronized (lock) {
            if (calls == null) {
                calls = new ArrayDeque<>();
            }
            calls.add(call);
        }
    }

    void flush(@NonNull Task<TResult> task) {
        while (true) {
            Call<TResult> call;
            synchronized (lock) {
                call = calls == null ? null : calls.poll();
            }
            if (call == null) {
                return;
            }
            call.onComplete(task);
        }
    }
}
