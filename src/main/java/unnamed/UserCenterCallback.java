package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.draratra.uisdk.activity.video.CourseVideoActivity;

public class UserCenterCallback extends BaseCallback<CommBean<UserCenterBean>> {

    public final CourseVideoActivity activity;

    public UserCenterCallback(CourseVideoActivity courseVideoActivity) {
        this.activity = courseVideoActivity;
    }

    @Override
    public void onSuccess(CommBean<UserCenterBean> bean) {
        // With null data nothing happens: no profile is stored and the user is not sent to login.
        if (bean.data != null) {
            // Only the exact string "1" counts as logged in; null or any other value sends the
            // user to login.
            if ("1".equals(bean.data.is_login)) {
                UserDataManager.getInstance().setUserCenterBean(bean.data);
                activity.postDefaultEvent();
            } else {
                AppManager.routeToLogin(activity, activity.getPageName(), "");
                CourseVideoActivity.setPendingLogin(activity, true);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        // Failure codes that are not login-invalid are ignored here.
        if (ErrorCodes.isLoginInvalid(code)) {
            AppManager.routeToLogin(activity, activity.getPageName(), "");
            CourseVideoActivity.setPendingLogin(activity, true);
        }
    }
}
