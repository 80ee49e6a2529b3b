package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/** Result of the code login through /login/app; the screen only stores the user. */
public class AppIdSubmitCallback extends BaseCallback<CommBean<THT_User>> {
    public final DetailPresenter presenter;

    public AppIdSubmitCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        presenter.getView().onTHTUserSaveResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object extra) {
        presenter.getView().onTHTUserSaveResult(null, false, String.valueOf(code), msg);
    }
}
