/*
 * Handles uncaught exceptions by notifying the observer registry and then ending the process. It
 * either passes the throwable to the previously installed handler or schedules the main activity
 * to relaunch. When SdkConfig.config is null, only the previous handler runs.
 */
package com.pgyersdk.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.SdkContext;
import com.pgyersdk.config.SdkConfig;

public class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

    CrashObserverRegistry observers;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean restartEnabled = false;

    public CrashRestartHandler(Thread.UncaughtExceptionHandler currentHandler, CrashObserverRegistry observerRegistry) {
        this.defaultHandler = currentHandler;
        this.observers = observerRegistry;
    }


    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // Read on each crash rather than at construction, so the current restart setting applies.
        restartEnabled = CrashUtils.isRestartEnabled();
        if (SdkConfig.config == null) {
            defaultHandler.uncaughtException(t, ex);
        } else {
            observers.notifyObservers(t, ex);
            if (!restartEnabled) {//回报异常后，终止程序。
                defaultHandler.uncaughtException(t, ex);
                // Runs after the previous handler returns and exits with status 10 if that handler
                // did not end the process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);



            } else {


                Intent intent = new Intent(PgyerProvider.context, SdkContext.getContext().getMainActivity().getClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //默认接收异常后，重启APP。

                // Marks the relaunched activity's intent as started after a crash.
                intent.putExtra("crash", true);
                // FLAG_ONE_SHOT lets the pending intent be used only once.
                PendingIntent restartIntent = PendingIntent.getActivity(PgyerProvider.context, 0,
                        intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) PgyerProvider.context.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time. The alarm fires 1000 ms from now, after this process
                // has been killed.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                        restartIntent); // 1秒钟后重启应用
                android.os.Process.killProcess(android.os.Process.myPid());

                System.exit(10);
            }
        }
    }
}
