package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.StartBean;

import java.util.Map;

import rx.Observable;

/**
 * The start configuration request of the main screen (GET start): tabs, taoke pids and the user
 * protocol popup.
 */
public class FirstSuccessCallback implements BaseApi.MapCall<CommBean<StartBean>> {
    public final DataPresenter presenter;

    public FirstSuccessCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<StartBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getStart();
    }
}
