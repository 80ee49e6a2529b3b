package com.draratra.uisdk.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseDialog3;
import unnamed.R;

/**
 * The short notice shown while leaving for the shopping app: where the user is going and how the
 * rebate is paid. It closes itself after SHOW_MS; the caller's dismiss listener then opens the
 * link.
 */
public class GoTaoBaoDialog extends BaseDialog3 {

    public static final long SHOW_MS = 1500L;

    public enum Type {
        TYPE_JD("京东"), TYPE_PDD("拼多多"), TYPE_WPH("唯品会"), TYPE_SN("苏宁易购"),
        TYPE_RED_PROMOTION("淘宝"), TYPE_TLJ("淘宝"), TYPE_SUBSIDY("淘宝");

        public final String platform;

        Type(String platform) {
            this.platform = platform;
        }
    }

    public final TextView titleView;
    public final TextView tipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Type type = Type.TYPE_SUBSIDY;
    private boolean hasCoupon;

    public GoTaoBaoDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#333333"));
        tipView = new TextView(context);
        tipView.setTextSize(13);
        tipView.setTextColor(Color.parseColor("#999999"));
        tipView.setPadding(0, pad / 2, 0, 0);
        box.addView(titleView);
        box.addView(tipView);
        setContentView(box);
        setCancelable(false);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    private String tip() {
        switch (type) {
            case TYPE_RED_PROMOTION:
                return "下单后红包返到余额";
            case TYPE_TLJ:
                return "使用淘礼金下单，返利到余额";
            default:
                return hasCoupon ? "领券下单后返利到余额" : "下单后返利到余额";
        }
    }

    @Override
    public void show() {
        titleView.setText("正在前往" + type.platform);
        tipView.setText(tip());
        super.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissSafely();
            }
        }, SHOW_MS);
    }
}
