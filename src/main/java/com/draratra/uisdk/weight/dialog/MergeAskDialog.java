/*
 * Builds a dialog that asks the user to confirm an account merge, with a content panel and left
 * and right buttons. Each click goes to a listener object that receives this dialog. The
 * constructor inflates the layout and wires every view once; show() then applies window and cancel
 * settings, and setData accepts only a MergeAskDialog.Data. A ConfirmListener stored through
 * setListener can be read back through the static getListener by code that holds only the dialog
 * reference.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.BtnLeftClickListener;
import unnamed.BtnRightClickListener;
import unnamed.ContentClickListener;
import unnamed.DismissClickListener2;
import unnamed.MergeAskClickListener;
import unnamed.R;

public class MergeAskDialog extends BaseDialog3 {
    public View contentView;
    public TextView btnLeft;
    public TextView btnRight;
    public Data data;
    public ConfirmListener listener;
    /**
     * All inflation and click wiring happen here, so every view field is non-null once
     * construction finishes.
     */
    public MergeAskDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        initView();
    }

    public static ConfirmListener getListener(MergeAskDialog dialog) {
        return dialog.listener;
    }

    private void bindData() {

    }

    private void initView() {
        // Inflated without a parent, so the root takes its layout from the dialog window; rootView
        // is an inherited field.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_merge_ask, null, false);
        rootView.findViewById(R.id.iv_root).setOnClickListener(new DismissClickListener2(this));
        contentView = rootView.findViewById(R.id.lin_content);
        contentView.setOnClickListener(new ContentClickListener(this));
        btnLeft = (TextView) rootView.findViewById(R.id.tv_btn_l);
        btnRight = (TextView) rootView.findViewById(R.id.tv_btn_r);

        contentView.setOnClickListener(new MergeAskClickListener(this));
        btnLeft.setOnClickListener(new BtnLeftClickListener(this));
        btnRight.setOnClickListener(new BtnRightClickListener(this));

        setContentView(rootView);
    }

    @Override
    public void show() {
        // Window settings are applied only after super.show() and are repeated on every call; if
        // getWindow() is null, only the cancel flags are set.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable obj) {
        // Any other type, null included, is only logged and leaves the previous data in place.
        if (obj instanceof MergeAskDialog.Data) {
            this.data = (MergeAskDialog.Data) obj;
            bindData();
        } else {
            KLog.e("MergeAskDialog -> setData", "data is not MergeAskDialog.Data");
        }
    }

    // 确认接口
    public interface ConfirmListener {
        void onConfirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public static class Data implements Serializable {

    }
}
