package com.draratra.uisdk.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.evlaza.library_comres.bean.PushMessageBean;

/**
 * System notifications for push messages, and the notification settings page.
 */
public class NotificationUtils {

    public static final String PUSH_CHANNEL_ID = "tht_push";

    /** Shows the push message as a system notification that opens intent when tapped. */
    public static void notification(Context context, PushMessageBean bean, int smallIcon, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || bean == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !notification_api_26_or_Above2(manager, PUSH_CHANNEL_ID)) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(bean.getTitle())
                .setContentText(bean.getContent())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bean.getContent()))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        manager.notify(MathUtils.getInt(), builder.build());
    }

    /** Creates the channel (API 26+); false when the user has turned the channel off. */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean notification_api_26_or_Above2(NotificationManager manager, String channelId) {
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, "通知", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            return true;
        }
        return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings, or its details page on older systems. */
    public static void jumpNotification(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
