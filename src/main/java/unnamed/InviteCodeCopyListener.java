/*
 * On click, copies the invitation code from the fragment's user-center data and shows a toast only
 * when the copy call reports success.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

public class InviteCodeCopyListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public InviteCodeCopyListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ThtBaseFragment.copyAndRecord(UserCenterFragment.getUserCenterData(fragment).invitation_code)) {
            UserCenterFragment.callShowToast(fragment,"已复制");
        }
    }
}
