/*
 * On click, copies the user center's invitation code through copyAndRecord. Only when that call
 * returns true does it show the "copied" message (已复制) on the fragment.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

public class InviteCodeClickListener2 implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public InviteCodeClickListener2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ThtBaseFragment.copyAndRecord(UserCenterFragment.getUserCenterData(fragment).invitation_code)) {
            UserCenterFragment.callShowMessage(fragment, "已复制");
        }
    }
}
