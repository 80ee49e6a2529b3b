package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

/** 复制 of the contact dialog: hands over to the copy listener, then closes the dialog. */
public class ContactAutorCopyClickListener implements View.OnClickListener {
    public final ContactAutorDialog dialog;

    public ContactAutorCopyClickListener(ContactAutorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ContactAutorDialog.getCopyListener(dialog) != null) {
            ContactAutorDialog.getCopyListener(dialog).copy();
        }
        dialog.dismiss();
    }
}
