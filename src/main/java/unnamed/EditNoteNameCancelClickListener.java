package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

/** 取消 of the note-name dialog: closes it without saving. */
public class EditNoteNameCancelClickListener implements View.OnClickListener {
    public final EditNoteNameDialog dialog;

    public EditNoteNameCancelClickListener(EditNoteNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
