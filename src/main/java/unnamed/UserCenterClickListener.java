/*
 * On click, opens the jump link of the first rotation entry of a UserCenterBean in the fragment's
 * activity, passing "home" as the third argument.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.draratra.uisdk.fragment.UserCenterFragment;

public class UserCenterClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;
    public final UserCenterBean bean;

    public UserCenterClickListener(UserCenterFragment fragment, UserCenterBean task) {
        this.fragment = fragment;
        this.bean = task;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is read without a check, so an empty rotations list throws
        // IndexOutOfBoundsException.
        String action = bean.rotations.get(0).jump_url;
        AppManager.openLink(fragment.getActivity(), action, "home");
    }
}
