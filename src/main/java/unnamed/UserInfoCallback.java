package unnamed;

import android.text.TextUtils;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.draratra.uisdk.activity.IndexActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.lorrolor.tht.activity.ThtMainActivity;

/**
 * After a login: a user who has not filled in an invitation code is taken to the invitation code
 * page (which records that the notice was given); a user who has one is not asked again.
 */
public class UserInfoCallback extends BaseCallback<CommBean<UserInfoBean>> {
    public static final String KEY_NOTICED = "tht_has_notice_invite_code";

    public final BaseActivity activity;

    public UserInfoCallback(ThtMainActivity activity) {
        this.activity = activity;
    }

    /** The standalone home, after a host app handed over its login (app_login=1). */
    public UserInfoCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommBean<UserInfoBean> bean) {
        if (bean.getCode() != 0 || bean.data == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(bean.data.invitation_code)) {
            AppManager.openLink(activity, "taohuitao://editInviteCode", activity.getPageName());
        } else {
            UserDataManager.getInstance().putString(KEY_NOTICED, "1");
        }
    }
}
