/*
 * Supplies the request that fetches JD rule data through the host presenter's API helper. The
 * params map is not read or changed, so no extra fields are sent.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;

import java.util.Map;
import rx.Observable;

public class JdRuleRequest2 implements BaseApi.MapCall<CommBean<JDRuleBean>> {
    public final ApiPresenter host;

    public JdRuleRequest2(ApiPresenter host) {
        this.host = host;
    }

    @Override
    public Observable<CommBean<JDRuleBean>> call(Map<String, Object> params) {
        return host.getApiHelper().getApi().getJdRule();
    }
}
