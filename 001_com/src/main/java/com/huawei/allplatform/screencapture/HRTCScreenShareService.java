/*
 * Foreground service that turns the permission result in its start intent ("code" and "data") into
 * a MediaProjection and hands it to HRTCScreenShareManager. It enters the foreground before asking
 * for the projection. Any exception, including a null intent, passes null instead, and the manager
 * then reports an error if sharing is still flagged.
 */
package com.huawei.allplatform.screencapture;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import com.huawei.allplatform.utils.logger.Logger;

public class HRTCScreenShareService extends Service {
    private static final String TAG = "ScreenShareService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent1, int flags, int startId) {

        try {
            createNotificationChannel();
            Intent intent = intent1;
            int resultCode = intent.getIntExtra("code", -1);
            Intent resultData = intent.getParcelableExtra("data");
            Logger.i(TAG, "setMediaProjection: getData 02");
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE); //Android5.0 才支持MediaProjection
            // The manager ignores this projection unless sharing is flagged and no projection is
            // stored yet.
            HRTCScreenShareManager.getInstance().setMediaProjection(
                    mediaProjectionManager.getMediaProjection(resultCode, resultData));

        } catch (Exception e) {
            Logger.e(TAG, "onStartCommand: " + e.toString());
            Logger.i(TAG, "setMediaProjection: null");
            HRTCScreenShareManager.getInstance().setMediaProjection(null);
        }

        return super.onStartCommand(intent1, flags, startId);
    }

    // 创建通知栏并切换为前台服务
    private void createNotificationChannel() {
        // The channel is created with IMPORTANCE_NONE and assigned only on Android O and later;
        // older versions build the notification without a channel.
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        String id = "hw_screen_capture_notification";
        String name = "hw_screen_capture";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(id);
        }

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.defaults = Notification.DEFAULT_SOUND;
        // Fixed notification id; startForeground needs a nonzero id, and reusing it replaces the
        // same notification on later starts.
        startForeground(72878367, notification);

        Logger.i(TAG, "hrtc screen capture service start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ongoing notification along with foreground state.
        stopForeground(true);
        Logger.i(TAG, "hrtc screen capture service stop");
    }
}
