package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;

/**
 * Sharing a Taobao good checks the user first: a valid login opens the share page, a guest
 * (is_login not "1") or an expired login (HTTP 403) the Taobao auth dialog.
 */
public class ShareUserInfoCallback extends BaseCallback<CommBean<UserCenterBean>> {
    public final NewGoodDetailActivity activity;

    public ShareUserInfoCallback(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommBean<UserCenterBean> bean) {
        if (bean.getCode() != 0) {
            BaseActivity.showShortToast(bean.getMessage());
            return;
        }
        if (bean.data == null || !"1".equals(bean.data.is_login)) {
            NewGoodDetailActivity.showAuth(activity, 0);
            return;
        }
        GoodShareActivity.start(activity, activity.getPageName(), 1, activity.goodsDetail.tb_item_id);
        UserDataManager.getInstance().putString("tht_good_detail_tip", "" + System.currentTimeMillis());
        activity.conTip.setVisibility(View.GONE);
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
