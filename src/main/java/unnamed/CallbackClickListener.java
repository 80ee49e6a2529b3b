/*
 * On click, dismisses the choice dialog, posts a click event through the dialog's static helper,
 * and then reports choice 2 to the dialog's listener if one is set.
 */
package unnamed;

import android.view.View;

public class CallbackClickListener implements View.OnClickListener {
    public final ChoiceDialog dialog;

    public CallbackClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ChoiceDialog.postClickEvent(dialog, "2", "1", "0");
        if (ChoiceDialog.getListener(dialog) != null) {
            ChoiceDialog.getListener(dialog).onChoice(2);
        }
    }
}
