/*
 * Handles the user-center response for one of two callers, fixed by the constructor. When is_login
 * is "1", it stores the data in UserDataManager and continues the web page's invite-code fetch or
 * the course share. Otherwise it routes to login and marks that action pending. A null data object
 * does nothing, and on failure only login-invalid codes route to login, again marking the action
 * pending.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.video.CourseVideoActivity;

public class UserCenterCallback extends BaseCallback<CommBean<UserCenterBean>> {

    public final CourseVideoActivity activity;

    /** An H5 page's thtGetInviteCode: once the user's page is in, the code goes to the page. */
    public final WebViewActivity webActivity;

    public UserCenterCallback(CourseVideoActivity courseVideoActivity) {
        this.activity = courseVideoActivity;
        this.webActivity = null;
    }

    public UserCenterCallback(WebViewActivity webActivity) {
        this.activity = null;
        this.webActivity = webActivity;
    }

    @Override
    public void onSuccess(CommBean<UserCenterBean> bean) {
        if (bean.data != null) {
            // The web caller is checked first, and any is_login other than "1", null included,
            // counts as logged out.
            if ("1".equals(bean.data.is_login) && webActivity != null) {
                UserDataManager.getInstance().setUserCenterBean(bean.data);
                // The pending flag is cleared before thtGetInviteCode runs.
                webActivity.invitePending = false;
                webActivity.thtGetInviteCode();
            } else if (webActivity != null) {
                webActivity.invitePending = true;
                AppManager.routeToLogin(webActivity, webActivity.getPageName(), "");
            } else if ("1".equals(bean.data.is_login)) {
                UserDataManager.getInstance().setUserCenterBean(bean.data);
                activity.shareCourse();
            } else {
                AppManager.routeToLogin(activity, activity.getPageName(), "");
                // The course share is flagged pending only after the login route starts.
                CourseVideoActivity.setPendingShare(activity, true);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        if (webActivity != null) {
            if (ErrorCodes.isLoginInvalid(code)) {
                webActivity.invitePending = true;
                AppManager.routeToLogin(webActivity, webActivity.getPageName(), "");
            }
            return;
        }
        // Other failure codes are dropped for both callers.
        if (ErrorCodes.isLoginInvalid(code)) {
            AppManager.routeToLogin(activity, activity.getPageName(), "");
            CourseVideoActivity.setPendingShare(activity, true);
        }
    }
}
