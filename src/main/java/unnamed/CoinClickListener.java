package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SignIndexActivity;
import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;
import com.evlaza.library_comres.bean.user.UserCenterBean;

import java.util.HashMap;

/**
 * The coins box of the "Me" tab opens the sign-in page, at its goods list ("兑换") once today is
 * signed. On the sign-in page the same listener sits on the cash box and opens the withdraw page
 * (login first).
 */
public class CoinClickListener implements View.OnClickListener {

    public final Object host;

    public CoinClickListener(UserCenterFragment host) { this.host = host; }

    public CoinClickListener(SignIndexFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof UserCenterFragment) {
            UserCenterFragment fragment = (UserCenterFragment) host;
            UserCenterBean data = UserCenterFragment.getUserCenterData(fragment);
            HashMap<String, String> map = new HashMap<>();
            map.put("jump_list", data != null && "1".equals(data.is_sign) ? "1" : "0");
            SignIndexActivity.start(fragment.getActivity(), map, UserCenterFragment.pageName);
        } else {
            SignIndexFragment fragment = (SignIndexFragment) host;
            if (fragment.signIndex != null && fragment.signIndex.isLogin()) {
                WithdrawIndexActivity.startPage(fragment.getActivity(), SignIndexFragment.pageName);
            } else {
                AppManager.routeToLogin(fragment.getActivity(), SignIndexFragment.pageName, "taohuitao://withdraw");
            }
        }
    }
}
