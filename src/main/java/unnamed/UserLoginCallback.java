/*
 * Handles the logout response for the detail presenter. When the response carries user data, it
 * clears the stored user and the bound user info and posts a LOGIN_OUT event. Every success then
 * reports to the view, while a failure reports only null data with false.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import org.greenrobot.eventbus.EventBus;

public class UserLoginCallback extends BaseCallback<CommBean<THT_User>> {
    public final GoodDetailPresenter host;

    public UserLoginCallback(GoodDetailPresenter goodDetailPresenter) {
        host = goodDetailPresenter;
    }

    @Override
    public void onSuccess(CommBean<THT_User> data) {
        if (data.data != null) {
            // Read before clearing so the event below can carry the user that was stored.
            THT_User user = UserDataManager.getInstance().getUser();
            // A failure while clearing is only printed, so the event and the view callback still
            // run.
            try {
                UserDataManager.getInstance().setUser((THT_User) null);
                UserDataManager.getInstance().setBindUserInfo((UserInfoBean) null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Notify listeners with the previously stored user
            EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_OUT, user));
        }
        ((UserResultView) GoodDetailPresenter.getViewForShareInfo(host)).onLoginOutResult(data.data, data.getCode(), data.getCode() == 0, data.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((UserResultView) GoodDetailPresenter.getViewForShareInfoError(host)).onLoginOutResult((THT_User) null, code, false, msg);
    }
}
