package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;

/**
 * Buying a Taobao good checks the user first: with a valid login a balance good asks to spend the
 * balance and any other good goes to Taobao; a guest (is_login not "1") or an expired login
 * (HTTP 403) gets the Taobao auth dialog.
 */
public class RebateUserInfoCallback extends BaseCallback<CommBean<UserCenterBean>> {
    public final NewGoodDetailActivity activity;
    public final boolean isBalance;
    public final String url;

    public RebateUserInfoCallback(NewGoodDetailActivity activity, boolean isBalance, String url) {
        this.activity = activity;
        this.isBalance = isBalance;
        this.url = url;
    }

    @Override
    public void onSuccess(CommBean<UserCenterBean> bean) {
        if (bean.getCode() != 0) {
            BaseActivity.showShortToast(bean.getMessage());
        } else if (bean.data == null || !"1".equals(bean.data.is_login)) {
            NewGoodDetailActivity.showAuth(activity, 0);
        } else if (isBalance) {
            NewGoodDetailActivity.showExchange(activity);
        } else {
            activity.openTaobaoUrl(url);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        if (code == 403) {
            NewGoodDetailActivity.showAuth(activity, 0);
        } else {
            BaseActivity.showShortToast(message);
        }
    }
}
