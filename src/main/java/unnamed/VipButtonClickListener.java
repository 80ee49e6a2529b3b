package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** The upgrade button of the VIP box: the member centre, after login. */
public class VipButtonClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public VipButtonClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserCenterFragment.callCheckLoginOrRedirect(fragment)) {
            VipCenterActivity.openActivity(fragment.getActivity(), UserCenterFragment.pageName);
        }
    }
}
