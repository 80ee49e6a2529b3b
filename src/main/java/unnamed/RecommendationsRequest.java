package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;

import java.util.Map;

import rx.Observable;

/** The settings page's user info (GET /user/userinfo). */
public class RecommendationsRequest implements BaseApi.MapCall<CommBean<UserInfoBean>> {

    public final GoodDetailPresenter presenter;

    public RecommendationsRequest(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<UserInfoBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getUserInfo();
    }
}
