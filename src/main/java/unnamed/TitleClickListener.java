package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * The fixed title bar over a scrolling page. On the "Me" tab it shows "立即登录" to a logged-out
 * user and leads to login; elsewhere it only keeps taps from reaching the list beneath it.
 */
public class TitleClickListener implements View.OnClickListener {

    public final Object host;

    public TitleClickListener(UserCenterFragment host) { this.host = host; }

    public TitleClickListener(IntegralGoodDetailActivity host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof UserCenterFragment) {
            UserCenterFragment.callCheckLoginOrRedirect((UserCenterFragment) host);
        }
    }
}
