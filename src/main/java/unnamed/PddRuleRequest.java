/*
 * Supplies the request that fetches Pdd rule data through the host presenter's API helper. The
 * params map it is given is neither read nor modified.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;

import java.util.Map;
import rx.Observable;

public class PddRuleRequest implements BaseApi.MapCall<CommBean<PddRuleBean>> {

    public final DataPresenter2 host;

    public PddRuleRequest(DataPresenter2 host) {
        this.host = host;
    }

    @Override
    public Observable<CommBean<PddRuleBean>> call(Map<String, Object> params) {
        return host.getApiHelper().getApi().getPddRule();
    }
}
