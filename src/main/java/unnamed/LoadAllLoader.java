package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.AgreementBean;

import java.util.Map;

import rx.Observable;

/** The service terms and privacy links (GET /login/item). */
public class LoadAllLoader implements BaseApi.MapCall<CommBean<AgreementBean>> {
    public final DetailPresenter presenter;

    public LoadAllLoader(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<AgreementBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getAgreement();
    }
}
