package unnamed;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.weight.TbAuthDialog;

/** The Taobao auth prompt of a coin-mall good: authorizing means logging in, then the exchange goes on. */
public class AuthActionListener implements TbAuthDialog.AuthListener {
    public final IntegralGoodDetailActivity activity;
    public final String msg;

    public AuthActionListener(IntegralGoodDetailActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onAuthResult(int type) {
        if (activity.authDialog != null) {
            activity.authDialog.dismiss();
        }
        IntegralGoodDetailActivity.accessRequestLogin(activity, msg);
    }
}
