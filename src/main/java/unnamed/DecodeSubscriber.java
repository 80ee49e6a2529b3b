package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.DecodeBean;

import java.util.Map;

import rx.Observable;

/** Cancels the logged-in account (POST /user/logoff). */
public class DecodeSubscriber implements BaseApi.MapCall<CommBean<DecodeBean>> {

    public final ContentPresenter presenter;

    public DecodeSubscriber(ContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<DecodeBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().logOff();
    }
}
