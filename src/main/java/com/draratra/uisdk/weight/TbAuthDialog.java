/*
 * Shows an authorization prompt for one of two shopping platforms, chosen by the integer type in
 * Data. setData stores the Data and calls bindData, which applies the preset image and texts for
 * type 0 or 1 and then, if text1 is non-empty, replaces all three texts with the caller's own.
 * initViews wires separate listeners for the content area, close icon and backdrop, and bindData
 * adds the auth button's listener. A registered AuthListener and the stored Data are exposed
 * through static getters for those listener classes.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import unnamed.AuthButtonClickListener;
import unnamed.AuthCloseClickListener;
import unnamed.AuthContentClickListener;
import unnamed.AuthRootClickListener;
import unnamed.BaseDialog3;
import unnamed.ResourceIds;

/**
 * 授权弹窗
 */
public class TbAuthDialog extends BaseDialog3 {
    /**
     * Set through setAuthListener and read by the listener classes through getAuthListener; it
     * stays null until set.
     */
    public AuthListener authListener;
    public TextView authButton;
    public TextView titleText;
    public TextView subtitleText;
    public Data data;
    public ImageView topImage;

    public static class Data implements Serializable {
        /**
         * Selects the preset: 0 and 1 have texts and an image, while any other value leaves the
         * views as they are.
         */
        public int type;
        public String text1;
        public String text2;
        public String text3;


        /**
         * Leaves the three texts null, so bindData keeps the type's preset wording.
         */
        public Data(int type) {
            this.type = type;
        }

        public Data(int type, String text1, String text2, String text3) {
            this.type = type;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
        }
    }

    public interface AuthListener {
        void onAuthResult(int result);
    }

    public TbAuthDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    private void initViews() {
        // Assigns the base dialog's rootView field rather than a local variable, so code holding
        // this dialog can reach the inflated layout.
        rootView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_tb_auth, null, false);
        rootView.findViewById(ResourceIds.id.lin_content).setOnClickListener(new AuthContentClickListener(this));
        topImage = rootView.findViewById(ResourceIds.id.iv_top);
        titleText = rootView.findViewById(ResourceIds.id.tv_1);
        subtitleText = rootView.findViewById(ResourceIds.id.tv_2);
        authButton = rootView.findViewById(ResourceIds.id.tv_auth);
        rootView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new AuthCloseClickListener(this));
        rootView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new AuthRootClickListener(this));
        setContentView(rootView);
    }

    private void bindData() {
        // Relies on data being set; setData is the only caller and assigns it first.
        switch (data.type) {
            case 0: {
                topImage.setBackgroundResource(ResourceIds.drawable.taoui_tb_icon1);
                titleText.setText("购物领取优惠\n需要授权淘宝登录哦");
                authButton.setText("一键授权登录");
                subtitleText.setText("淘宝官方合作伙伴");
                break;
            }
            case 1: {
                topImage.setBackgroundResource(ResourceIds.drawable.taoui_ic_pdd_circle);
                titleText.setText("购物领取优惠\n需要授权拼多多哦");
                authButton.setText("一键授权");
                subtitleText.setText("拼多多官方合作伙伴");
                break;
            }
        }
        authButton.setOnClickListener(new AuthButtonClickListener(this));
        // A non-empty text1 replaces all three texts at once, so text2 and text3 also override the
        // presets even when they are null or empty.
        if (!TextUtils.isEmpty(data.text1)) {
            titleText.setText(data.text1);
            authButton.setText(data.text2);
            subtitleText.setText(data.text3);
        }
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(0);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void setData(Serializable data) {
        // Payloads of any other type are ignored without logging, and any earlier data and texts
        // stay in place.
        if (data instanceof Data) {
            this.data = (Data) data;
            bindData();
        }
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public static AuthListener getAuthListener(TbAuthDialog tbAuthDialog) {
        return tbAuthDialog.authListener;
    }

    public static Data getData(TbAuthDialog tbAuthDialog) {
        return tbAuthDialog.data;
    }
}
