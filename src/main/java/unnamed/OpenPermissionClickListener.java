package unnamed;

import android.Manifest;
import android.view.View;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.ContactsFragment;

/** 去开启 on the contacts tab: asks again for the address book; the tab loads on its return once granted. */
public class OpenPermissionClickListener implements View.OnClickListener {
    public final ContactsFragment fragment;

    public OpenPermissionClickListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).requestPermission(Manifest.permission.READ_CONTACTS);
        }
    }
}
