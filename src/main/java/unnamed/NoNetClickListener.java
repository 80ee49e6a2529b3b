package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;

/**
 * The "no network, tap to retry" text: loads the host's page again, with the loading state.
 */
public class NoNetClickListener implements View.OnClickListener {

    public final Object host;

    public NoNetClickListener(UserCenterFragment host) { this.host = host; }

    public NoNetClickListener(FloorActivity host) { this.host = host; }

    public NoNetClickListener(IntegralGoodDetailActivity host) { this.host = host; }

    public NoNetClickListener(LoginFirstActivity host) { this.host = host; }

    public NoNetClickListener(IndexSecondFragment host) { this.host = host; }

    @Override
    public void onClick(View v) {
        if (host instanceof UserCenterFragment) {
            ((UserCenterFragment) host).onRetry();
        } else if (host instanceof FloorActivity) {
            FloorActivity.callLoadData((FloorActivity) host, true);
        } else if (host instanceof IntegralGoodDetailActivity) {
            ((IntegralGoodDetailActivity) host).loadData(true);
        } else if (host instanceof LoginFirstActivity) {
            LoginFirstActivity.loadLoginInfo((LoginFirstActivity) host);
        } else if (host instanceof IndexSecondFragment) {
            ((IndexSecondFragment) host).clearAndReload();
        }
    }
}
