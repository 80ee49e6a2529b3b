package com.draratra.uisdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import unnamed.ImageLoader;

/**
 * Screen sizes in pixels, read through the application context.
 */
public class ScreenUtils {

    /** Full physical width of the display. */
    public static int getScreenWidth() {
        Context context = ImageLoader.getContext();
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /** Width available to the app. */
    public static int getAppScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    /** Height available to the app (without system bars). */
    public static int getAppScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    private static Resources resources() {
        Context context = ImageLoader.getContext();
        return context == null ? Resources.getSystem() : context.getResources();
    }
}
