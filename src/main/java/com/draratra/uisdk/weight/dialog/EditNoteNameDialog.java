/*
 * A dialog for editing a note name, with cancel and save buttons whose clicks go to outside
 * listener classes. setData with a Data payload stores the current note name and fans_id and fills
 * the editor. The static getters give those listener classes the editor, the stored data and the
 * save listener. show turns off window animations, clears translucent navigation and lets a touch
 * outside cancel the dialog.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.EditNoteNameCancelClickListener;
import unnamed.EditNoteNameContentClickListener;
import unnamed.EditNoteNameRootClickListener;
import unnamed.EditNoteNameSaveClickListener;
import unnamed.ResourceIds;

/**
 * 备注名字
 */
public class EditNoteNameDialog extends BaseDialog3 {

    public View contentLayout;

    public EditText noteEditText;

    public TextView cancelButton;

    public TextView saveButton;

    /**
     * Null until setData receives a Data payload, so getNoteData returns null before then.
     */
    public Data data;

    /**
     * Given out through getSaveListener; null until setSaveListener is called.
     */
    public OnSaveListener saveListener;

    public EditNoteNameDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    /**
     * 供外部监听器获取输入框
     */
    public static EditText getNoteEditText(EditNoteNameDialog dialog) {
        return dialog.noteEditText;
    }

    /**
     * 供外部监听器获取数据
     */
    public static Data getNoteData(EditNoteNameDialog dialog) {
        return dialog.data;
    }

    /**
     * 供外部监听器获取保存回调
     */
    public static OnSaveListener getSaveListener(EditNoteNameDialog dialog) {
        return dialog.saveListener;
    }

    public interface OnSaveListener{
        void onSave(String name);
    }

    private void initView() {
        dialogView = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.taoui_dialog_edit_notename, null, false);
        dialogView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new EditNoteNameRootClickListener(this));
        contentLayout = dialogView.findViewById(ResourceIds.id.con_content);
        contentLayout.setOnClickListener(new EditNoteNameContentClickListener(this));
        noteEditText = dialogView.findViewById(ResourceIds.id.et_note);
        cancelButton = dialogView.findViewById(ResourceIds.id.tv_cancel);
        saveButton = dialogView.findViewById(ResourceIds.id.tv_save);
        cancelButton.setOnClickListener(new EditNoteNameCancelClickListener(this));
        saveButton.setOnClickListener(new EditNoteNameSaveClickListener(this));
        setContentView(dialogView);
    }

    /**
     * 备注名
     */
    private void fillNoteName() {
        // A non-empty name is shown with the cursor moved to its end, so typing appends to it. A
        // null or empty name clears the editor, so a reused dialog does not keep the previous
        // entry.
        if (!TextUtils.isEmpty(data.note_name)) {
            noteEditText.setText(data.note_name);
            noteEditText.setSelection(noteEditText.getText().length());
        } else {
            noteEditText.setText("");
        }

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
        if (data instanceof Data) {
            Data d = (Data) data;
            this.data = d;

            // data must be assigned first, because fillNoteName reads it.
            fillNoteName();
        } else {
            // Any other payload is logged, and the stored data and the editor are left unchanged.
            KLog.e("MergeAskDialog -> setData", "data is not MergeAskDialog.Data");
        }
    }

    public void setSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public static class Data implements Serializable {
        public String note_name;
        public String fans_id;

        public Data(String note_name, String fans_id) {
            this.note_name = note_name;
            this.fans_id = fans_id;
        }
    }
}
