package unnamed;

import com.evlaza.library_comres.bean.ADsBean;

/** A screen that shows the ads of one ad place (ADsPresenter, GET /ad). */
public interface ADsView extends BaseView {

    void onADsResult(ADsBean bean, boolean success, String message);
}
