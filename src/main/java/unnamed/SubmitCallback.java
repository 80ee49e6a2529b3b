package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/** Result of the password login; the user travels with a failure too (bind-fail url, merge token). */
public class SubmitCallback extends BaseCallback<CommBean<THT_User>> {
    public final DetailPresenter presenter;

    public SubmitCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        presenter.getView().onTHTUserResult(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object extra) {
        presenter.getView().onTHTUserResult(null, false, String.valueOf(code), msg);
    }
}
