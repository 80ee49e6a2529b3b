package unnamed;

import com.draratra.uisdk.presenters.FastbuyPresenter;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/** The flash sale's sessions for the view; only code 0 with data counts as success. */
public class SpecialFloorSubscriber extends BaseCallback<CommBean<SpecialFloorBean>> {
    public final FastbuyPresenter presenter;

    public SpecialFloorSubscriber(FastbuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<SpecialFloorBean> bean) {
        if (presenter.getView() != null) {
            presenter.getView().onFloorsLoaded(bean.data, bean.getCode(), bean.getCode() == 0 && bean.data != null, bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        if (presenter.getView() != null) {
            presenter.getView().onFloorsLoaded(null, code, false, message);
        }
    }
}
