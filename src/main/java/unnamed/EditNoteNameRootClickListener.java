package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

/** The dimmed area around the note-name dialog: closes it without saving. */
public class EditNoteNameRootClickListener implements View.OnClickListener {
    public final EditNoteNameDialog dialog;

    public EditNoteNameRootClickListener(EditNoteNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
