/*
 * Click listener that dismisses whichever dialog it was built with: each constructor sets one
 * target and leaves the other null, and onClick checks the DialogHost before falling back to the
 * SimpleDialog.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final DialogHost dialog;
    public final SimpleDialog simpleDialog;

    public DismissClickListener(DialogHost dialog) {
        this.dialog = dialog;
        this.simpleDialog = null;
    }

    public DismissClickListener(SimpleDialog dialog) {
        super();
        this.dialog = null;
        this.simpleDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            this.simpleDialog.dismiss();
        }
    }
}
