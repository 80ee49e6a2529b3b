package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

import java.util.Map;

import rx.Observable;

/** Logs the user out (POST /login/logout); the server drops the session's tokens. */
public class ShareInfoRequest implements BaseApi.MapCall<CommBean<THT_User>> {

    public final GoodDetailPresenter presenter;

    public ShareInfoRequest(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().logout();
    }
}
