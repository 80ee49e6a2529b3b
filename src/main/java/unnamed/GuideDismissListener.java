package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.fragment.UserCenterFragment;

/** After the "Me" tab's picture guide is closed, the user guide (avatar, nick, tutorial) follows. */
public class GuideDismissListener implements DialogInterface.OnDismissListener {

    public final UserCenterFragment fragment;

    public GuideDismissListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        UserCenterFragment.callShowUserGuider(fragment);
    }
}
