/*
 * Click listener that dismisses the ContactAutorDialog given at construction whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

public class ContactAutorDismissListener implements View.OnClickListener {
    public final ContactAutorDialog dialog;

    public ContactAutorDismissListener(ContactAutorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
