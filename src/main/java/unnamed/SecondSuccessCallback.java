package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.UpdateBean;

import java.util.Map;

import rx.Observable;

/**
 * The version check of the main screen (GET /version); the server compares the app version that
 * every request carries in its THTINFO header.
 */
public class SecondSuccessCallback implements BaseApi.MapCall<CommBean<UpdateBean>> {
    public final DataPresenter presenter;

    public SecondSuccessCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<UpdateBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getVersion();
    }
}
