/*
 * Flips the stored invite-code hide preference under "tht_user_invite_code_hide", then re-renders
 * the invite code with the fragment's user-center data. The render call comes after the write, so
 * anything it reads from UserDataManager sees the new value.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.UserCenterFragment;

public class InviteCodeClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public InviteCodeClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Toggles the stored flag: "0" when currently hidden, "1" otherwise. The view is then
        // redrawn from getUserCenterData.
        if (UserCenterFragment.callIsInviteCodeHidden(fragment)) {
            UserDataManager.getInstance().putString("tht_user_invite_code_hide", "0");
        } else {
            UserDataManager.getInstance().putString("tht_user_invite_code_hide", "1");
        }

        UserCenterFragment.callRenderInviteCode(fragment, UserCenterFragment.getUserCenterData(fragment));
    }
}
