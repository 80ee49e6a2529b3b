/*
 * Builds the agreement-data request as an RxJava Observable through the owning presenter's API
 * service, so it can serve as a BaseApi.MapCall.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.AgreementBean;

import java.util.Map;
import rx.Observable;

public class AgreementObservableFactory implements BaseApi.MapCall<CommBean<AgreementBean>> {
    public final GoodDetailPresenter owner;

    public AgreementObservableFactory(GoodDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Observable<CommBean<AgreementBean>> call(Map<String, Object> params) {
        // The params map is not read, and the service is cast to ApiService, so a service of
        // another type fails with ClassCastException.
        return ((ApiService) owner.getApiHelper().getService()).getAgreement();
    }
}
