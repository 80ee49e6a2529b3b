package unnamed;

import android.view.View;

import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** The "copy" label beside the invite code: copies it (copyAndRecord keeps the clipboard search from offering it back). */
public class InviteCopyClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public InviteCopyClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ThtBaseFragment.copyAndRecord(UserCenterFragment.getUserCenterData(fragment).invitation_code)) {
            UserCenterFragment.callShowToast(fragment, "已复制");
        }
    }
}
