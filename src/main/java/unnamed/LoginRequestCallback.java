package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;

/** The exchange a coin-mall good asked for before logging in: runs once the user is logged in. */
public class LoginRequestCallback implements AppManager.DetailOpener {
    public final IntegralGoodDetailActivity activity;
    public final String msg;

    public LoginRequestCallback(IntegralGoodDetailActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onLoggedIn() {
        if (activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            BaseActivity.showShortToast(msg);
        }
        IntegralGoodDetailActivity.accessExchange(activity);
    }
}
