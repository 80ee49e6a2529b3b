package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;

/**
 * The user's data after a start or a login change: a logged-in user gets no login bar; otherwise
 * the bar shows as the host asked (newInstance's loginVisible, shown when not given).
 */
public class LoginRefreshCallback extends BaseCallback<CommBean<UserCenterBean>> {
    public final IndexFragment fragment;

    public LoginRefreshCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommBean<UserCenterBean> bean) {
        if (bean.getCode() == 0 && bean.data != null) {
            UserDataManager.getInstance().setUserCenterBean(bean.data);
            showLoginBar(false);
        } else {
            showLoginBar(true);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        showLoginBar(true);
    }

    private void showLoginBar(boolean show) {
        if (fragment.con_login == null) {
            return;
        }
        int visibility = View.GONE;
        if (show) {
            visibility = fragment.getArguments() == null ? View.VISIBLE
                    : fragment.getArguments().getInt("loginVisible", View.VISIBLE);
        }
        fragment.con_login.setVisibility(visibility);
    }
}
