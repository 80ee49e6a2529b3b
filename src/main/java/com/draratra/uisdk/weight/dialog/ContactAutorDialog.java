/*
 * A dialog that shows a WeChat ID and a copy button; outside listener classes handle its clicks.
 * setData with a Data payload stores it and writes the ID into the text view. The copy listener is
 * kept in a field and handed to those classes through getCopyListener. show turns off window
 * animations, clears the translucent navigation flag and lets a touch outside cancel the dialog.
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
import unnamed.ContactAutorClickListener;
import unnamed.ContactAutorCopyClickListener;
import unnamed.ContactAutorDismissListener;
import unnamed.ContactClickListener;
import unnamed.ResourceIds;

/**
 * 复制内容弹窗
 */
public class ContactAutorDialog extends BaseDialog3 {

    public View contentLayout;

    public TextView wxText;

    // 确定按钮文案
    public TextView copyButton;

    /**
     * Null until setData receives a Data payload.
     */
    public Data data;

    public CopyListener copyListener;

    public ContactAutorDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    /**
     * 供外部监听器获取复制回调
     */
    public static CopyListener getCopyListener(ContactAutorDialog dialog) {
        // Returns null if setCopyListener was never called.
        return dialog.copyListener;
    }

    public interface CopyListener{
        void copy();
    }

    private void initView() {
        dialogView = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.taoui_dialog_contact_autor, null, false);
        dialogView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new ContactAutorDismissListener(this));
        contentLayout = dialogView.findViewById(ResourceIds.id.lin_content);
        contentLayout.setOnClickListener(new ContactAutorClickListener(this));
        wxText = dialogView.findViewById(ResourceIds.id.tv_wx);
        copyButton = dialogView.findViewById(ResourceIds.id.tv_copy);
        contentLayout.setOnClickListener(new ContactClickListener(this));
        copyButton.setOnClickListener(new ContactAutorCopyClickListener(this));
        setContentView(dialogView);
    }


    private void showWechat(){
        // Requires data to be set, which setData does just before calling this. The ID follows the
        // label text, and a null wx is appended as the text null.
        wxText.setText("微信号：" + data.wx);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            // Clearing FLAG_TRANSLUCENT_NAVIGATION stops the window from drawing under a
            // translucent navigation bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable data) {
        // Any other payload is logged, and the previous data and text stay.
        if (data instanceof Data) {
            Data d = (Data) data;
            this.data = d;
            showWechat();
        } else {
            KLog.e("MergeAskDialog -> setData", "data is not MergeAskDialog.Data");
        }
    }

    public void setCopyListener(CopyListener copyListener) {
        this.copyListener = copyListener;
    }

    public static class Data implements Serializable {
        public String wx;

        public Data(String wx) {
            this.wx = wx;
        }
    }
}
