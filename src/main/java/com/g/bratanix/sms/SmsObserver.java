package com.g.bratanix.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.g.bratanix.util.IoUtils;

public class SmsObserver extends ContentObserver {
    public static Listener listener;
    public static Context context;
    public static SmsObserver observer;
    public static final Object lock;
    public static String tag;

    static {
        lock = new Object();
        SmsObserver.tag = SmsObserver.class.getName();
    }

    public SmsObserver(Context context) {
        super(null);
        SmsObserver.context = context;
    }

    public static SmsObserver getInstance(Context context) {
        synchronized (SmsObserver.lock) {
            if (SmsObserver.observer == null) {
                SmsObserver.observer = new SmsObserver(context);
                if (context.getPackageManager().checkPermission("android.permission.READ_SMS", context.getPackageName()) == 0) {
                    context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, SmsObserver.observer);
                }
            }
            return SmsObserver.observer;
        }
    }

    @Override
    public void onChange(final boolean selfChange, final Uri uri) {
        if (SmsObserver.context == null) {
            return;
        }
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        String address = null;
        String body = null;
        Cursor cursor = null;
        final Uri inboxUri = Uri.parse("content://sms/inbox");
        try {
            cursor = SmsObserver.context.getContentResolver().query(inboxUri, null, " date >  " + (System.currentTimeMillis() - SmsConfig.timeWindow), (String[]) null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                address = cursor.getString(cursor.getColumnIndex("address"));
                body = cursor.getString(cursor.getColumnIndex("body"));
                if (SmsObserver.listener != null) {
                    SmsObserver.listener.onSmsReceived(address, body);
                }
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }
        finally {
            IoUtils.close(cursor);
        }
    }

    public static void unregister() {
        if (SmsObserver.context != null && SmsObserver.observer != null) {
            SmsObserver.context.getContentResolver().unregisterContentObserver(SmsObserver.observer);
            SmsObserver.observer = null;
            SmsObserver.context = null;
        }
    }

    public interface Listener {
        void onSmsReceived(String sender, String message);
    }
}
