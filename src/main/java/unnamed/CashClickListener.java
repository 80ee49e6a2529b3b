package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** The cash box of the "Me" tab: the withdraw page, after login. */
public class CashClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public CashClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserCenterFragment.callCheckLoginOrRedirect(fragment)) {
            WithdrawIndexActivity.startPage(fragment.getActivity(), UserCenterFragment.pageName);
        }
    }
}
