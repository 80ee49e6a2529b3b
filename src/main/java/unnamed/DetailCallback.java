package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;

/** Result of sending the login code; code 0 is success. */
public class DetailCallback extends BaseCallback<CommBean<AppUser>> {
    public final DetailPresenter presenter;

    public DetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<AppUser> bean) {
        presenter.getView().onAppUserResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object extra) {
        presenter.getView().onAppUserResult(null, false, String.valueOf(code), msg);
    }
}
