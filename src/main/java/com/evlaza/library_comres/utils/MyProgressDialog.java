/*
 * Modal loading dialog showing an animated icon and an optional message. The constructor blocks
 * cancelling by back press or outside touch and attaches a DialogKeyListener; onCreateView
 * inflates the layout and keeps the icon and text views, which setupUiView and dismiss then use,
 * so those must run after onCreateView.
 */
package com.evlaza.library_comres.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseDialog;
import unnamed.DialogKeyListener;
import unnamed.R;

/**
 * 显示加载对话框
 */
@Deprecated
public class MyProgressDialog extends BaseDialog<MyProgressDialog> {

    public ImageView mIcon;
    public TextView mTextView;
    public String msg;

    public MyProgressDialog(Context context) {
        super(context);
        //设置不能被取消
        setCancelable(false);
        //设置点击外部不能取消
        setCancelTouchOutSide(false);
        setOnKeyListener(new DialogKeyListener(this));
    }

    @Override
    public View onCreateView(Context context, ViewGroup viewGroup) {
        View rootview = LayoutInflater.from(context).inflate(R.layout.comres_layout_progressdialog, viewGroup, false);
        mIcon = (ImageView) rootview.findViewById(R.id.layout_progressdialog_icon);
        mTextView = (TextView) rootview.findViewById(R.id.layout_progressdialog_msg);
        return rootview;
    }

    @Override
    public void setupUiView() {
        // A null or empty msg hides the text; the icon's drawable must be an AnimationDrawable,
        // since both setupUiView and dismiss cast it.
        if (TextUtils.isEmpty(msg)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(msg);
        }
        ((AnimationDrawable) mIcon.getDrawable()).start();
    }

    @Override
    public void dismiss() {
        ((AnimationDrawable) mIcon.getDrawable()).stop();
        super.dismiss();
    }


    /**
     * Stores the message before show(), so any setup during showing reads this call's text.
     */
    public void show(String msg) {
        this.msg = msg;
        this.show();
    }
}
