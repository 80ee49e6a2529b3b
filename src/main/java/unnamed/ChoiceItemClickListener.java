/*
 * Records the tapped row as the dialog's checked index. In single-choice mode it then reports that
 * index to the dialog's click listener and closes the dialog with realDismiss. In multi-choice
 * mode it only calls dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoiceDialog dialog;

    public ChoiceItemClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The index is stored before branching, so the listener below reads the new position
        // through getCheckedIndex.
        ChoiceDialog.setCheckedIndex(dialog, position);
        if (!ChoiceDialog.isMultiChoice(dialog)) {
            if (ChoiceDialog.getListener(dialog) != null) {
                DialogInterface.OnClickListener listener = ChoiceDialog.getListener(dialog);
                listener.onClick(dialog, ChoiceDialog.getCheckedIndex(dialog));
            }
            dialog.realDismiss();
        } else {
            dialog.dismiss();
        }


    }
}
