package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.UpdateBean;

/** The "about us" page: GET /aboutus, and the update check GET /version (the app's version goes in THTINFO). */
public class AboutPresenter extends BasePresenter<AboutView> {

    public static BaseView getView(AboutPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getFailureView(AboutPresenter presenter) {
        return presenter.getView();
    }

    public void loadAboutInfo() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getAboutUs(), new AboutCallback(this)));
    }

    public void checkUpdate() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getVersion(),
                new BaseCallback<CommBean<UpdateBean>>() {
                    @Override
                    public void onSuccess(CommBean<UpdateBean> bean) {
                        getView().onUpdateResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onUpdateResult(null, false, code, message);
                        }
                    }
                }));
    }
}
