/*
 * Handles a tap on a contact by offering its phone number in a bottom dialog. The fragment holds
 * one dialog, created on first use and reused for later taps.
 */
package unnamed;

import com.evlaza.library_comres.bean.THT_ContactBean;
import com.draratra.uisdk.adapter.ContactsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.ContactsFragment;
import com.draratra.uisdk.weight.BottomDialog;

import java.util.Collections;

public class ContactSelectListener implements ContactsAdapter.OnContactClickListener {
    public final ContactsFragment fragment;

    public ContactSelectListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactClick(THT_ContactBean bean) {
        // Contacts without a phone number are ignored, so no dialog appears for them.
        if (bean.getPhoneNumber() == null) {
            return;
        }
        // The dialog is created lazily and registered with the host activity, which must be a
        // BaseActivity or the cast fails.
        if (ContactsFragment.getBottomDialog(fragment) == null) {
            ContactsFragment.setBottomDialog(fragment, new BottomDialog(fragment.getActivity()));
            ((BaseActivity) fragment.getActivity()).addDialog(ContactsFragment.getBottomDialog(fragment));
        }
        // Each tap replaces the items with a single-entry list and installs a fresh item listener
        // before showing the dialog.
        ContactsFragment.getBottomDialog(fragment).setItems(Collections.singletonList(bean.getPhoneNumber()));
        ContactsFragment.getBottomDialog(fragment).setItemOnClcikListener(new ContactDialogListener(this));
        ContactsFragment.getBottomDialog(fragment).show();
    }
}
