/*
 * Runs submitted tasks one at a time, in submission order, on a single shared background thread;
 * each instance also holds a main-thread Handler.
 */
package cn.com.chinatelecom.account.api.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static Executor executor = Executors.newSingleThreadExecutor();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(final Runnable runnable) {
        executor.execute(runnable);
    }
}
