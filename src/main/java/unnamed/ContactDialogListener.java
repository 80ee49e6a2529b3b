package unnamed;

import com.draratra.uisdk.fragment.ContactsFragment;
import com.draratra.uisdk.weight.BottomDialog;

/** A number picked in a contact's sheet is called through the fragment's listener (the phone screen). */
public class ContactDialogListener implements BottomDialog.ItemClickListener {
    public final ContactSelectListener owner;

    public ContactDialogListener(ContactSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(String number) {
        if (owner.fragment.listener != null) {
            owner.fragment.listener.onResult(number);
        }
    }
}
