/*
 * Shows a sign-in confirmation popup with an optional title and subtitle and a confirm button.
 * setData unpacks a SignOkData into showContent, which hides empty text fields and falls back to a
 * default button label. initViews sets up a light image that rotates endlessly while attached to a
 * window, and separate listeners for the backdrop, background image and circle image. show scales
 * the container in over 300 ms, and dismissAnimated scales it out and fades the backdrop.
 */
package com.draratra.uisdk.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.ResourceIds;
import unnamed.SignOkBackgroundClickListener;
import unnamed.SignOkButtonClickListener;
import unnamed.SignOkCircleClickListener;
import unnamed.SignOkClickListener;
import unnamed.SignOkDismissAnimationListener;

public class SignOKDialog extends BaseDialog3 {
    public ImageView lightImage;
    public TextView titleText;
    public TextView subTitleText;
    public View rootContainer;
    public TextView okButton;
    public View rootFrame;
    public View backgroundView;
    public View circleView;

    public SignOKDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_sign_ok, null, false);
        lightImage = contentView.findViewById(ResourceIds.id.iv_light);
        titleText = contentView.findViewById(ResourceIds.id.tv_title);
        subTitleText = contentView.findViewById(ResourceIds.id.tv_sub_title);
        okButton = contentView.findViewById(ResourceIds.id.tv_ok);
        rootContainer = contentView.findViewById(ResourceIds.id.con_root);
        rootFrame = contentView.findViewById(ResourceIds.id.iv_root);
        backgroundView = contentView.findViewById(ResourceIds.id.iv_bg);
        circleView = contentView.findViewById(ResourceIds.id.iv_yuan);

        // One full turn every 12000 ms, repeating while the view is attached to a window.
        final ObjectAnimator lightAnimator = ObjectAnimator.ofFloat(lightImage, "rotation", 0f, 360f);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.setDuration(12000);
        lightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Starting on attach and cancelling on detach keeps the infinite rotation from running
        // while the dialog is not shown.
        lightImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                lightAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                lightAnimator.cancel();
            }
        });

        rootFrame.setOnClickListener(new SignOkClickListener(this));
        // Starts the backdrop fully opaque; show resets it again because dismissAnimated fades it
        // to 0.
        rootFrame.setAlpha(1f);
        backgroundView.setOnClickListener(new SignOkBackgroundClickListener(this));

        circleView.setOnClickListener(new SignOkCircleClickListener(this));
        setContentView(contentView);
    }

    @Override
    @NotProguard
    public void setData(Serializable data) {
        // Any payload other than SignOkData is only logged, so the views keep their current texts.
        if (data instanceof SignOkData) {
            SignOkData okData = (SignOkData) data;
            showContent(okData.title, okData.sub_title, okData.btn);
        } else {
            KLog.e("SignOKDialog -> setData", "data is not SignOkData");
        }
    }

    public void dismissAnimated() {
        // Content and backdrop both animate for 300 ms; only the content animation carries the
        // dismiss listener.
        rootContainer.animate().scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setListener(new SignOkDismissAnimationListener(this))
                .start();
        rootFrame.animate().alpha(0f)
                .setDuration(300)
                .start();
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(0);
        rootFrame.setAlpha(1);
        rootContainer.setScaleX(0f);
        rootContainer.setScaleY(0f);
        // Clearing the listener stops the dismiss listener left on this view's animator by
        // dismissAnimated from firing at the end of the pop-in.
        rootContainer.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setListener(null)
                .start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showContent(String title, String subTitle, String btn) {
        // A null or empty title or subtitle hides its view instead of showing blank space, and a
        // non-empty one makes the view visible again.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        if (TextUtils.isEmpty(subTitle)) {
            subTitleText.setVisibility(View.GONE);
        } else {
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(subTitle);
        }
        // An empty button text falls back to the default confirm label.
        if (TextUtils.isEmpty(btn)) {
            okButton.setText("好的");
        } else {
            okButton.setText(btn);
        }
        // A fresh listener is installed on every call and replaces the previous one.
        okButton.setOnClickListener(new SignOkButtonClickListener(this));
    }

    public static class SignOkData implements Serializable {
        public String title;
        public String sub_title;
        public String btn;

        public SignOkData() {
        }

        public SignOkData(String title, String sub_title, String btn) {
            this.title = title;
            this.sub_title = sub_title;
            this.btn = btn;
        }
    }
}
