/*
 * Started service that downloads queued items one at a time under a foreground progress
 * notification. start puts a DownloadBean in the intent, and each onStartCommand appends it to
 * downloadQueue. Only the first command shows the notification and calls startNextDownload, which
 * hands one item to ClipChecker with a DownloadCallback. DownloadHandler then reacts to messages:
 * MSG_PROGRESS refreshes the notification, and MSG_NEXT_DOWNLOAD takes the next item. Once the
 * queue is empty, the service shows a toast and stops itself.
 */
package com.draratra.uisdk.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.NotificationUtils;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DownloadCallback;
import unnamed.ResourceIds;
import unnamed.ClipChecker;

public class DownloadService extends Service {

    public final static int NOTIFICATION_ID = 0xA01101;
    public final static String EXTRA_DOWNLOAD_DATA_KEY = "EXTRA_DOWNLOAD_DATA";
    /**
     * Guards the start-up block, so later start requests only add to the queue while downloads are
     * running.
     */
    public boolean started = false;
    public NotificationCompat.Builder notificationBuilder;
    public ArrayList<DownloadBean> downloadQueue;
    public DownloadHandler handler = new DownloadHandler();


    public static void start(Context context, DownloadBean bean) {
        Intent startIntent = new Intent(context, DownloadService.class);
        startIntent.putExtra(EXTRA_DOWNLOAD_DATA_KEY, bean);
        context.startService(startIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (downloadQueue == null) {
            downloadQueue = new ArrayList<>();
        }
        if (intent != null) {
            DownloadBean bean = (DownloadBean) intent.getSerializableExtra(EXTRA_DOWNLOAD_DATA_KEY);
            // A bean with an empty or missing URL is dropped, but the first command still starts
            // the service's work.
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                downloadQueue.add(bean);
            }
        }
        // Example: three quick start calls queue A, B and C; the first call removes A and
        // downloads it, the next two only append, and B and C follow as MSG_NEXT_DOWNLOAD messages
        // arrive.
        if (notificationBuilder == null && !started) {
            showForegroundNotification();
            started = true;
            startNextDownload();
        }
        // Not sticky: if the process is killed, the in-memory queue is lost and the system does
        // not restart the service with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Takes items from the front in arrival order; the toast appears once for the whole batch,
     * when nothing is left.
     */
    private void startNextDownload() {
        if (downloadQueue != null && downloadQueue.size() > 0) {
            DownloadBean bean = downloadQueue.remove(0);
            startDownload(bean);
        } else {
            BaseActivity.showShortToast("已保存到系统相册");
            stopSelf();
        }
    }

    public void showForegroundNotification() {

        // From Android O a notification channel is needed; if the manager is missing or the helper
        // returns false, the method returns without startForeground and notificationBuilder stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            if (NotificationUtils.notification_api_26_or_Above2(notificationManager, "111") == false) return;
        }

        notificationBuilder = new NotificationCompat.Builder(this, "111");
        notificationBuilder.setSmallIcon(ResourceIds.mipmap.ic_launcher);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setShowWhen(true);
        notificationBuilder.setContentTitle("正在下载：");
        notificationBuilder.setProgress(100, 0, false);
        notificationBuilder.setContentIntent(null);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = notificationBuilder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Calling startForeground again with the same id replaces the shown notification with the new
     * title and progress out of 100.
     */
    private void updateNotification(String name, int progress) {
        notificationBuilder.setContentTitle("正在下载：" + name);
        notificationBuilder.setProgress(100, progress, false);
        Notification notification = notificationBuilder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    private void startDownload(final DownloadBean downloadBean) {

        KLog.e("DownloadService", downloadBean.url);

        ClipChecker.getInstance().download(this, downloadBean.url, new DownloadCallback(this, downloadBean));

    }

    public class DownloadHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_NEXT_DOWNLOAD) {
                startNextDownload();
            } else if (msg.what == MSG_PROGRESS) {
                DownloadBean downloadBean = (DownloadBean) msg.obj;
                if (downloadBean != null) {
                    updateNotification(downloadBean.name, downloadBean.progress);
                }
            }
        }
    }


    public final static int MSG_NEXT_DOWNLOAD = 18;
    public final static int MSG_PROGRESS = 289;

    /**
     * Serializable so it can travel as an intent extra; progress is read as a value out of 100
     * when MSG_PROGRESS carries the bean.
     */
    public static class DownloadBean implements Serializable {
        public String url;
        public String name;
        public int progress;

        public DownloadBean(String name, String url) {
            this.url = url;
            this.name = name;
        }
    }
}
