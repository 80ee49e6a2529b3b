package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

/**
 * 保存备注: sends the typed note name of the dialog's fan; once the server takes it, the dialog's
 * save listener gets the name and the dialog closes.
 */
public class EditNoteNameSaveClickListener implements View.OnClickListener {
    public final EditNoteNameDialog dialog;

    public EditNoteNameSaveClickListener(EditNoteNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final EditNoteNameDialog.Data data = EditNoteNameDialog.getNoteData(dialog);
        if (data == null) {
            return;
        }
        final String name = EditNoteNameDialog.getNoteEditText(dialog).getText().toString().trim();
        FansRemarkRequest.send(data.fans_id, name, () -> {
            data.note_name = name;
            if (EditNoteNameDialog.getSaveListener(dialog) != null) {
                EditNoteNameDialog.getSaveListener(dialog).onSave(name);
            }
            dialog.dismiss();
        });
    }
}
