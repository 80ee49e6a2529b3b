package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.StartBean;

/**
 * Hands the start reply to the main screen: code 0 is success; any other code, or a failed
 * request, reports failure with the message.
 */
public class FirstErrorCallback extends BaseCallback<CommBean<StartBean>> {
    public final DataPresenter presenter;

    public FirstErrorCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<StartBean> bean) {
        PresenterView view = (PresenterView) DataPresenter.getViewFirst(presenter);
        if (view != null) {
            boolean ok = bean.getCode() == 0 && bean.data != null;
            view.onStartResult(bean.data, bean.getCode(), ok, bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        PresenterView view = (PresenterView) DataPresenter.getViewSecond(presenter);
        if (view != null) {
            view.onStartResult(null, code, false, message);
        }
    }
}
