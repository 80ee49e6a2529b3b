package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

/** The dialog's card takes its own clicks, so a tap on it does not reach the dimmed root and close it. */
public class EditNoteNameContentClickListener implements View.OnClickListener {
    public final EditNoteNameDialog dialog;

    public EditNoteNameContentClickListener(EditNoteNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
