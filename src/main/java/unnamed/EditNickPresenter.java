package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The nickname / invite-code editor: the user info (the invite code needs a bound phone), and the
 * two saves, POST /user/setnick {"nick"} and POST /user/setinvitationcode {"invitation_code"}.
 */
public class EditNickPresenter extends BasePresenter<EditNickView> {

    public static BaseView getSubscriberView(EditNickPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getPresenterView(EditNickPresenter presenter) {
        return presenter.getView();
    }

    public void requestUserInfo() {
        addSubscription(getApiHelper().request(new UserInfoRequest(this), new BaseCallback<CommBean<UserInfoBean>>() {
            @Override
            public void onSuccess(CommBean<UserInfoBean> bean) {
                getView().showUserInfo(bean.data, bean.getCode(), bean.getCode() == 0, bean.message);
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().showUserInfo(null, code, false, message);
                }
            }
        }));
    }

    public void saveNick(String nick) {
        JSONObject body = new JSONObject();
        try {
            body.put("nick", nick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), body.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().setNickname(request),
                new BaseCallback<CommBean<THT_User>>() {
                    @Override
                    public void onSuccess(CommBean<THT_User> bean) {
                        getView().onNickSaveDone(bean.data, bean.getCode() == 0, bean.code, bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onNickSaveDone(null, false, code + "", message);
                        }
                    }
                }));
    }

    public void saveInviteCode(String code) {
        addSubscription(getApiHelper().request(new InvitationCodeCall(this, code), new UserInfoSubscriber(this)));
    }
}
