package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.weight.TbAuthDialog;

/**
 * The auth dialog of the goods detail: type 1 opens the good's PDD authorization page, any other
 * type the login chooser (whose Taobao login authorizes Taobao).
 */
public class TbAuthListener implements TbAuthDialog.AuthListener {
    public final NewGoodDetailActivity activity;

    public TbAuthListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int type) {
        if (type == 1 && activity.goodsDetail != null) {
            AppManager.openLink(activity, activity.goodsDetail.auth_url, activity.getPageName());
        } else {
            AppManager.routeToLogin(activity, activity.getPageName(), "");
        }
    }
}
