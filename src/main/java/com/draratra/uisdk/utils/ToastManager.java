package com.draratra.uisdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.evlaza.library_comres.utils.ToastUtils;

import java.util.LinkedList;

import unnamed.ImageLoader;
import unnamed.R;

/**
 * App-wide toasts through the application context. addToast queues texts and shows them one after
 * another; the show* methods replace whatever toast is up.
 */
public class ToastManager {

    private static final long QUEUE_INTERVAL_MS = 2000L;

    private static ToastManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<String> queue = new LinkedList<>();
    private boolean draining;

    public static synchronized ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    private Context context() {
        return ImageLoader.getContext();
    }

    public void showShort(String title, int icon, String msg) {
        Bitmap bitmap = null;
        if (icon > 0 && context() != null) {
            bitmap = BitmapFactory.decodeResource(context().getResources(), icon);
        }
        ToastUtils.getInstance().showShort(context(), title, bitmap, msg);
    }

    public void showLong(String msg) {
        ToastUtils.getInstance().showLong(context(), msg);
    }

    /** A success toast with the tick icon. */
    public void showOK(String msg) {
        showShort(null, R.drawable.taoui_details_icon_success, msg);
    }

    /** The tip of a finished task (e.g. "+10 金币"); PostEventService clears it shortly after. */
    public void showActionToast(String tip) {
        showShort(null, -1, tip);
    }

    public void cancel() {
        ToastUtils.getInstance().cancel();
    }

    public synchronized void addToast(String msg) {
        queue.add(msg);
        if (!draining) {
            draining = true;
            handler.post(drain);
        }
    }

    private final Runnable drain = new Runnable() {
        @Override
        public void run() {
            String next;
            synchronized (ToastManager.this) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            showShort(null, -1, next);
            handler.postDelayed(this, QUEUE_INTERVAL_MS);
        }
    };
}
