/*
 * Variant of the loading dialog built with the comres_theme_dialog style and a second layout. It
 * keeps the constructor's Context in mContext and inflates from it rather than from the context
 * passed to onCreateView; cancelling by back press and outside touch is blocked and a
 * DialogKeyListener2 is attached. The icon's drawable is cast to AnimationDrawable, started in
 * setupUiView and stopped in dismiss before the base dismiss runs.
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
import unnamed.DialogKeyListener2;
import unnamed.R;

/**
 * 显示加载对话框
 */
@Deprecated
public class MyProgressDialog2 extends BaseDialog<MyProgressDialog2> {

    public Context mContext;
    public ImageView mIcon;
    public TextView mTextView;
    public String msg;

    public MyProgressDialog2(Context context) {
        super(context, R.style.comres_theme_dialog);
        mContext = context;
        //设置不能被取消
        setCancelable(false);
        //设置点击外部不能取消
        setCancelTouchOutSide(false);
        setOnKeyListener(new DialogKeyListener2(this));
    }

    @Override
    public View onCreateView(Context context, ViewGroup viewGroup) {
        // Inflates with mContext, so the themed constructor context is used even if the caller
        // passes another one.
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.comres_layout_progressdialog2, viewGroup, false);
        mIcon = (ImageView) rootview.findViewById(R.id.layout_progressdialog_icon);
        mTextView = (TextView) rootview.findViewById(R.id.layout_progressdialog_msg);
        return rootview;
    }

    @Override
    public void setupUiView() {
        if (TextUtils.isEmpty(msg)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.GONE);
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
     * Stores msg before show(), so any setup during showing reads this call's message rather than
     * an earlier one.
     */
    public void show(String msg) {
        this.msg = msg;
        this.show();
    }
}
