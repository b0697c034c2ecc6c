package com.pgyersdk.utils;

import android.os.AsyncTask;

import com.pgyersdk.crash.CrashInfoCollector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's background work: its tasks and requests run on one pool; the crash info collector set
 * at setup describes the device in each report.
 */
public class CrashReporter {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static CrashInfoCollector collector;

    public static void setup(CrashInfoCollector infoCollector) {
        collector = infoCollector;
    }

    public static CrashInfoCollector getCollector() {
        return collector;
    }

    public static void execute(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(executor);
    }

    public static void submit(Runnable request) {
        executor.execute(request);
    }
}
