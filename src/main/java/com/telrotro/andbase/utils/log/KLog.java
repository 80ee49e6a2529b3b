package com.telrotro.andbase.utils.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Log helper: a tag and any values, joined into one line. A Throwable value is logged with its
 * stack trace.
 */
public class KLog {

    public static final String DEFAULT_TAG = "KLog";

    public static boolean enabled = true;

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        log(Log.ERROR, tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        log(Log.INFO, tag, msgs);
    }

    /** Debug-level log. */
    public static void a(String tag, Object... msgs) {
        log(Log.DEBUG, tag, msgs);
    }

    private static void log(int priority, String tag, Object[] msgs) {
        if (!enabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        Throwable error = null;
        for (Object msg : msgs) {
            if (msg instanceof Throwable) {
                error = (Throwable) msg;
            } else {
                if (sb.length() > 0) sb.append(' ');
                sb.append(msg instanceof Object[] ? Arrays.toString((Object[]) msg) : String.valueOf(msg));
            }
        }
        if (error != null) {
            sb.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, sb.toString());
    }
}
