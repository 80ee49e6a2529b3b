package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;

/** Hands the user info to the settings page; success is code 0, a transport failure brings its status (403). */
public class RecommendationsErrorCallback extends BaseCallback<CommBean<UserInfoBean>> {

    public final GoodDetailPresenter presenter;

    public RecommendationsErrorCallback(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<UserInfoBean> bean) {
        ((UserResultView) GoodDetailPresenter.getViewForRecommendations(presenter))
                .onUserInfoResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((UserResultView) GoodDetailPresenter.getViewForRecommendations(presenter))
                .onUserInfoResult(null, code, false, message);
    }
}
