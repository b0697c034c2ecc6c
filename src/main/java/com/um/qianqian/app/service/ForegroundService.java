/*
 * Puts the service in the foreground under notification id 1 and ticks a logging heartbeat.
 * onCreate chooses the foreground setup by SDK level, then schedules the heartbeat Runnable on
 * mHandler; onDestroy removes it.
 */
package com.um.qianqian.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * Holds foreground state under notification id 1 and logs a heartbeat every second. The
 * heartbeat is stopped in onDestroy.
 */
public class ForegroundService extends Service {

    private static final String TAG = "ForegroundService";
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("room_play_channelId", "room_play_channelName", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // If no NotificationManager is returned, onCreate exits here, so neither foreground
            // state nor the heartbeat starts.
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(channel);
            // Uses the channel created just above; on API 26+ the channel must exist before
            // startForeground.
            Notification notification = new NotificationCompat.Builder(this, "room_play_channelId")
                    .setAutoCancel(true)
                    .setCategory("service")
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();
            startForeground(1, notification);
        } else {
            // Below API 26 an empty Notification is used, and from API 18 on InnnerService is
            // started too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForeground(1, new Notification());//发送空的Notification
            } else {
                startForeground(1, new Notification());
                startService(new Intent(this, InnnerService.class));
            }
        }


        // The first tick comes after 100 ms; each run then reposts itself 1000 ms later.
        mHandler.postDelayed(heartbeat, 100);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(heartbeat);
        super.onDestroy();
    }

    /**
     * This Handler is bound to the main Looper, since services are constructed on the main thread.
     */
    final Handler mHandler = new Handler();
    Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG,"ForegroundService-->定时器在运行......");
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Enters the foreground under the same id 1 as the outer service, then stops itself at once in
     * onCreate.
     */
    public static class InnnerService extends Service {
        @Override
        public void onCreate() {
            super.onCreate();
            startForeground(1, new Notification());
            stopSelf();
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
