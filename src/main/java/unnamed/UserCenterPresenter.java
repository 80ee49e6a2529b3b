package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;

/**
 * The "Me" tab: the user's page (GET /user/home; a logged-out caller gets HTTP 403) and the
 * guess-you-like goods below it, a page per offset (GET /search/guesslike).
 */
public class UserCenterPresenter extends BasePresenter<UserCenterView> {

    public static BaseView getSuccessView(UserCenterPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getFailureView(UserCenterPresenter presenter) {
        return presenter.getView();
    }

    public void getUserCenter() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getUserHome(),
                new BaseCallback<CommBean<UserCenterBean>>() {
                    @Override
                    public void onSuccess(CommBean<UserCenterBean> bean) {
                        getView().onUserCenterResult(bean.data, bean.getCode() == 0, bean.code, bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onUserCenterResult(null, false, code + "", message);
                        }
                    }
                }));
    }

    public void getGoods(int offset) {
        addSubscription(getApiHelper().request(new SearchResultRequest(this, offset), new SearchResultCallback(this)));
    }
}
