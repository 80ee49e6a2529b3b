package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

/** "Fill in your WeChat id", shown to users without one: the WeChat id page, starting blank. */
public class WechatEditClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public WechatEditClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserCenterFragment.callCheckLoginOrRedirect(fragment)) {
            WxSetActivity.openActivity(fragment.getActivity(), UserCenterFragment.pageName, "");
        }
    }
}
