/*
 * A foreground service with a fixed-title notification that opens MainActivity when tapped.
 * onCreate enters the foreground at once under NOTIFICATION_ID 98 using getNotification(String).
 * onStartCommand only asks to be restarted.
 */
package com.um.qianqian.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;

/**房间音乐播放服务
 * <p>
 */
public class RoomPlayService extends Service {
    private NotificationManager notificationManager;
    private static final int NOTIFICATION_ID = 98;
    private String notificationId = "room_play_channelId";
    private String notificationName = "room_play_channelName";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("RoomPlayService", "onCreate: ");
        // Called from onCreate, so foreground state begins before any onStartCommand.
        startForeground(NOTIFICATION_ID, getNotification("千芊语音"));
    }

    private Notification getNotification(String text) {
        Intent intent = new Intent(this, MainActivity.class);
        // The request code is 0 and there are no flags, so a repeated call with an equal Intent
        // gets back the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // On API 26+ the "play" channel is created first, since a notification on a missing
        // channel is not shown. Creating it again on a later call keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "play";
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    "播放歌曲", NotificationManager.IMPORTANCE_LOW);
            getNotificationManager().createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this, channelId);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(text);
            return builder.build();
        }

        // Below API 26 the channel id is ignored. This branch also sets a large icon, which the
        // API 26+ branch does not.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "play");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(text);
        return builder.build();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 服务销毁时的回调
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this method and getNotification() read the field; getNotification(String) goes
        // through getNotificationManager() instead.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, calling this
        // method again with a null Intent that is never read here.
        return Service.START_STICKY;
    }

    /**
     * Builds a ticker notification with "播放中" text and sets the notificationId channel on API 26+.
     * It posts the notification under NOTIFICATION_ID before returning it.
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        builder.setTicker("正在播放")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(intent)
                .setContentTitle("千芊语音")
                .setContentText("播放中");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }
        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        return notification;
    }
}
