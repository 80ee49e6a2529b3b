/*
 * Requests the Jd rule from the API service obtained through the presenter's helper.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;

import java.util.Map;
import rx.Observable;

public class JdRuleRequest implements BaseApi.MapCall<CommBean<JDRuleBean>> {
    public final ApiPresenter parent;

    public JdRuleRequest(ApiPresenter parent) {
        this.parent = parent;
    }

    @Override
    public Observable<CommBean<JDRuleBean>> call(Map<String, Object> stringObjectMap) {
		// The parameter map is ignored, since getJdRule takes no arguments.
		return ((ApiService) parent.getApiHelper().getApi()).getJdRule();
    }
}
