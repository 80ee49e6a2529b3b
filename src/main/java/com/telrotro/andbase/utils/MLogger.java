/*
 * Static logger that, when enabled, prefixes each message with the calling file, line and method,
 * then sends it to android.util.Log at the chosen level. Each public v/d/i/w/e overload forwards
 * to llog with a level constant, an optional tag and a message object. init sets the shared on/off
 * switch and the text used by the no-argument overloads.
 */
package com.telrotro.andbase.utils;

import android.util.Log;

@Deprecated
public class MLogger {

    /**
     * Shared by all callers; when false, llog returns before any work.
     */
    public static boolean mIsShowLog = true;
    public static String mDefaultMsg = "";

    /**
     * 初始化是否开启Debug
     */
    public static void init(boolean isShowLog, String defaultMsg){
        mIsShowLog = isShowLog;
        mDefaultMsg=defaultMsg;
    }

    /**
     * Levels run from 1 to 5 in the order V, D, I, W, E; llog logs nothing for any other value.
     */
    public static final int V = 0x01;
    public static final int D = V + 1;
    public static final int I = D + 1;
    public static final int W = I + 1;
    public static final int E = W + 1;

    public static void v() {
        llog(V, null, mDefaultMsg);
    }

    public static void d() {
        llog(D, null, mDefaultMsg);
    }

    public static void i() {
        llog(I, null, mDefaultMsg);
    }

    public static void w() {
        llog(W, null, mDefaultMsg);
    }

    public static void e() {
        llog(E, null, mDefaultMsg);
    }

    public static void v(Object object) {
        llog(V, null, object);
    }

    public static void d(Object object) {
        llog(D, null, object);
    }

    public static void i(Object object) {
        llog(I, null, object);
    }

    public static void w(Object object) {
        llog(W, null, object);
    }

    public static void e(Object object) {
        llog(E, null, object);
    }

    public static void v(String tag, Object object) {
        llog(V, tag, object);
    }

    public static void d(String tag, Object object) {
        llog(D, tag, object);
    }

    public static void i(String tag, String object) {
        llog(I, tag, object);
    }

    public static void w(String tag, Object object) {
        llog(W, tag, object);
    }

    public static void e(String tag, Object object) {
        llog(E, tag, object);
    }

    public static void llog(int type, String tagStr, Object object) {
        if (!mIsShowLog)
            return;

        String msg;
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // Index 4 is counted to land on the code that called a wrapper such as i(...), one frame
        // above llog's own caller. A direct call to llog therefore reports one frame higher.
        String className = stacks[4].getFileName();
        String methodName = stacks[4].getMethodName();
        int linesNumber = stacks[4].getLineNumber();

        if (null == tagStr)
            tagStr = className;

        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

		StringBuilder builder = new StringBuilder();
		builder.append("[ (").append(className).append(":").append(linesNumber).append(")#").append(methodName).append(" ] ");

        if (object == null)
            msg = "Log with null Object";

        else
            msg = object.toString();

        // msg is null only when the object's toString returned null; then only the prefix is
        // logged.
        if (msg != null)
            builder.append(msg);

        msg = builder.toString();

        switch (type) {
            case V:
                Log.v(tagStr, msg);
                break;

            case D:
                Log.d(tagStr, msg);
                break;

            case I:
                Log.i(tagStr, msg);
                break;

            case W:
                Log.w(tagStr, msg);
                break;

            case E:
                Log.e(tagStr, msg);
                break;
        }
    }
}
