package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;

import java.util.Map;

import rx.Observable;

/** The settings page's bound accounts (GET /user/bindinfo). */
public class CouponsRequest implements BaseApi.MapCall<CommBean<BindInfoBean>> {

    public final GoodDetailPresenter presenter;

    public CouponsRequest(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<BindInfoBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getBindInfo();
    }
}
