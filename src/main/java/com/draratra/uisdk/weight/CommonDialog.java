package com.draratra.uisdk.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseDialog3;
import unnamed.CommonDialogClickListener;
import unnamed.R;

/**
 * The app's alert: optional title, a message, an optional second line and one or two buttons
 * (negative left, positive right), built in code. Setters return the dialog for chaining; the
 * several names of one setter are the names its callers use. A button dismisses the dialog, then
 * runs its listener. The negative button shows once it is set or made visible.
 */
public class CommonDialog extends BaseDialog3 {

    public final TextView titleView;
    public final TextView messageView;
    public final TextView subContentView;
    public final TextView negativeView;
    public final TextView positiveView;
    public final View buttonDivider;
    private boolean outsideCancelable = true;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private DialogInterface.OnDismissListener dismissListener;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideCancelable) {
                    dismissSafely();
                }
            }
        });

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        box.setOnClickListener(new CommonDialogClickListener(this));

        titleView = text(context, 17, "#333333");
        titleView.getPaint().setFakeBoldText(true);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        messageView = text(context, 15, "#333333");
        messageView.setPadding(pad, pad, pad, pad);
        subContentView = text(context, 13, "#999999");
        subContentView.setPadding(pad, 0, pad, pad);
        subContentView.setVisibility(View.GONE);
        box.addView(titleView);
        box.addView(messageView);
        box.addView(subContentView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        negativeView = text(context, 16, "#999999");
        negativeView.setText("取消");
        negativeView.setVisibility(View.GONE);
        positiveView = text(context, 16, "#FF4400");
        positiveView.setText("确定");
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttonDivider.setVisibility(View.GONE);
        int height = (int) (48 * density);
        buttons.addView(negativeView, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, height));
        buttons.addView(positiveView, new LinearLayout.LayoutParams(0, height, 1));
        box.addView(buttons);
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });

        root.addView(box, new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setContentView(root);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    private static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    // ---- title and text

    public CommonDialog setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog title(String title) {
        return setTitleText(title);
    }

    public CommonDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setContent(CharSequence message) {
        return setMessage(message);
    }

    public CommonDialog message(CharSequence message) {
        return setMessage(message);
    }

    public CommonDialog setContentText(CharSequence message, int textSizeSp) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return setMessage(message);
    }

    public CommonDialog setSubContent(CharSequence text) {
        subContentView.setText(text);
        subContentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    // ---- positive (right) button

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        positiveListener = listener;
        return setPositiveVisible(true);
    }

    public CommonDialog setConfirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog confirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog setButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog setPositiveVisible(boolean visible) {
        positiveView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return updateDivider();
    }

    public CommonDialog setConfirmVisible(boolean visible) {
        return setPositiveVisible(visible);
    }

    public CommonDialog setRightButtonVisible(boolean visible) {
        return setPositiveVisible(visible);
    }

    public CommonDialog showPositiveButton(boolean visible) {
        return setPositiveVisible(visible);
    }

    public CommonDialog setPositiveColor(int color) {
        positiveView.setTextColor(color);
        return this;
    }

    public CommonDialog confirmColor(int color) {
        return setPositiveColor(color);
    }

    // ---- negative (left) button

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeView.setText(text);
        negativeListener = listener;
        return setNegativeVisible(true);
    }

    public CommonDialog setCancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setNegativeVisible(boolean visible) {
        negativeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return updateDivider();
    }

    public CommonDialog setCancelVisible(boolean visible) {
        return setNegativeVisible(visible);
    }

    public CommonDialog setLeftButtonVisible(boolean visible) {
        return setNegativeVisible(visible);
    }

    public CommonDialog showNegativeButton(boolean visible) {
        return setNegativeVisible(visible);
    }

    /** Only the positive button. */
    public CommonDialog setSingleButton(boolean single) {
        return setNegativeVisible(!single);
    }

    public CommonDialog showSingleButton(boolean single) {
        return setSingleButton(single);
    }

    private CommonDialog updateDivider() {
        boolean both = negativeView.getVisibility() == View.VISIBLE && positiveView.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
        return this;
    }

    // ---- cancelling and dismissal

    /** Whether back and outside taps close the dialog. */
    public CommonDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        outsideCancelable = cancelable;
        return this;
    }

    public CommonDialog setDialogCancelable(boolean cancelable) {
        return cancelable(cancelable);
    }

    /** Whether a tap outside the box closes the dialog. */
    public CommonDialog setOutsideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
        return this;
    }

    public CommonDialog canceledOnTouchOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public CommonDialog setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public CommonDialog setCallback(DialogInterface.OnDismissListener listener) {
        return setOnDialogDismissListener(listener);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
