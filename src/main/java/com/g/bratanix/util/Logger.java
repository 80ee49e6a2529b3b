// Its log output (android.util.Log under TAG,
// only while enabled, which GYManager.setDebug switches).
package com.g.bratanix.util;

import android.util.Log;

public final class Logger {
    public static final String TAG = "GY";
    public static volatile boolean enabled;

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg), t);
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
