/*
 * A dialog that shows an explanation text and a confirm button. setData with a Data payload stores
 * it, sets the text and attaches the button's click listener. show turns off window animations,
 * clears translucent navigation and lets a touch outside cancel the dialog.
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
import unnamed.IncomeExplainButtonClickListener;
import unnamed.IncomeExplainContentClickListener;
import unnamed.IncomeExplainRootClickListener;
import unnamed.ResourceIds;

public class IncomeExplainDialog extends BaseDialog3 {

    /**
     * Declares no methods; an instance passed in is only stored in explainListener.
     */
    public interface ExplainCallback {

    }

    public View contentLayout;

    public TextView titleText;

    public TextView explainText;

    public TextView confirmButton;

    public Data data;

    public ExplainCallback explainListener;

    public IncomeExplainDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    private void initView() {
        dialogView = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.taoui_dialog_income_explain, null, false);
        dialogView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new IncomeExplainRootClickListener(this));
        contentLayout = dialogView.findViewById(ResourceIds.id.lin_content);
        titleText = dialogView.findViewById(ResourceIds.id.tv_1);
        explainText = dialogView.findViewById(ResourceIds.id.tv_2);
        confirmButton = dialogView.findViewById(ResourceIds.id.tv_btn);
        contentLayout.setOnClickListener(new IncomeExplainContentClickListener(this));
        setContentView(dialogView);
    }


    /**
     * Only the explanation view is filled; the title view keeps the text from the layout. The
     * confirm listener is attached here, so the button gets no listener from this class until
     * setData receives a Data, and each such call replaces the listener.
     */
    private void bindData() {

        explainText.setText(data.text);

        confirmButton.setOnClickListener(new IncomeExplainButtonClickListener(this));
    }


    @Override
    public void show() {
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
    public void setData(Serializable data) {
        // Any other payload is logged, and the previous text and listener stay.
        if (data instanceof Data) {
            Data d = (Data) data;
            this.data = d;
            bindData();
        } else {
            KLog.e("MergeResultDialog -> setData", "data is not MergeResultDialog.Data");
        }
    }

    public void setExplainListener(ExplainCallback explainListener) {
        this.explainListener = explainListener;
    }

    public static class Data implements Serializable {
        public String text;

        public Data(String text) {
            this.text = text;
        }
    }

}
