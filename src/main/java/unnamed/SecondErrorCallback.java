package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.UpdateBean;

/**
 * Hands the version reply to the main screen. A failed check still reports (with no data), so the
 * screen goes on to open its pending link.
 */
public class SecondErrorCallback extends BaseCallback<CommBean<UpdateBean>> {
    public final DataPresenter presenter;

    public SecondErrorCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<UpdateBean> bean) {
        PresenterView view = (PresenterView) DataPresenter.getViewThird(presenter);
        if (view != null) {
            view.onUpdateResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        PresenterView view = (PresenterView) DataPresenter.getViewFourth(presenter);
        if (view != null) {
            view.onUpdateResult(null, false, code, message);
        }
    }
}
