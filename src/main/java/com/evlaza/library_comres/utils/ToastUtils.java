/*
 * Shows a toast with a custom layout that can put an optional title and a left-side bitmap above
 * the message, through one lazily created shared instance. Both public show methods go through the
 * private show with centered gravity. Each call first cancels the toast still held in mToast and
 * then builds a new one, so only the latest message stays on screen. cancel() uses the same field
 * to dismiss it early.
 */
package com.evlaza.library_comres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.R;

/**
 * Des: 自定义带图标Toast
 */
@Deprecated
public class ToastUtils {


    public Toast mToast;
    /**
     * Shared instance created on the first getInstance() call; mToast lives on it, so every caller
     * cancels and replaces the same toast.
     */
    public static ToastUtils toastUtils;
    public static ToastUtils getInstance() {
        if (toastUtils == null) {
            toastUtils = new ToastUtils();
        }
        return toastUtils;
    }

    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public void showLong(Context context, String msg) {
        show(context, null, null,msg, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    public void showShort(Context context, String title, Bitmap bitmap,String msg) {
        show(context, title, bitmap,msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }


    /**
     * A null context returns without doing anything; type is applied as the gravity and time as
     * the duration.
     */
    private void show(Context context,String title, Bitmap bitmap,String msg, int type, int time) {
        if (context == null) { return; }

        // Cancelling before replacing keeps toasts from queuing up, so a new message shows at once
        // instead of waiting for the old one.
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = new Toast(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View layout = layoutInflater.inflate(R.layout.comres_layout_toast, null);
        TextView textView = (TextView) layout.findViewById(R.id.layout_toast_msg);
        View view_lin = layout.findViewById(R.id.lin_title);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_toast_title);
        ImageView iv_left = (ImageView) layout.findViewById(R.id.iv_left);
        mToast.setView(layout);

        // Both optional views start hidden. hadShow counts how many of them were filled, and the
        // title row view_lin shows only when at least one is present; for example, a title with a
        // null bitmap gives 1, so the row is visible.
        tv_title.setVisibility(View.GONE);
        iv_left.setVisibility(View.GONE);
        int hadShow = 0;
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            hadShow++;
        }
        if (bitmap != null) {
            iv_left.setVisibility(View.VISIBLE);
            iv_left.setImageBitmap(bitmap);
            hadShow++;
        }
        if (hadShow > 0) {
            view_lin.setVisibility(View.VISIBLE);
        } else {
            view_lin.setVisibility(View.GONE);
        }

       if(!TextUtils.isEmpty(msg)){
           // The literal backslash-r backslash-n sequence in the text, as written with
           // backslashes, is turned into a real line break, so "a\r\nb" shows on two lines.
           if(msg.contains("\\r\\n")){
               msg=msg.replace("\\r\\n","\n");
           }
       }
        textView.setText(msg);
        textView.requestLayout();
        layout.requestLayout();
        mToast.setDuration(time);
        // Zero x and y offsets keep the toast exactly at the gravity position, which is the screen
        // center for both public methods.
        mToast.setGravity(type, 0, 0);
        mToast.show();
    }
}
