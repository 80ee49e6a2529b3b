package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.AgreementBean;

import java.util.Map;

public class AgreementObservableFactory implements BaseApi.MapCall<CommBean<AgreementBean>> {
    public final GoodDetailPresenter owner;

    public AgreementObservableFactory(GoodDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Observable2<CommBean<AgreementBean>> createObservable(Map<String, Object> params) {
        // The params map is ignored. getAgreement takes no arguments and goes through the owner's
        // ApiHelper service.
        return ((ApiService) owner.getApiHelper().getService()).getAgreement();
    }
}
