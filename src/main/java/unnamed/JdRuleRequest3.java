/*
 * Supplies the JD rule call for the request pipeline by returning the rules Observable from the
 * presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;

import java.util.Map;
import rx.Observable;

/**
 * 京东规则接口请求.
 */
public class JdRuleRequest3 implements BaseApi.MapCall<CommBean<JDRuleBean>> {
    public final ApiPresenter presenter;

    public JdRuleRequest3(ApiPresenter p) {
        presenter = p;
    }

    @Override
    public Observable<CommBean<JDRuleBean>> call(Map<String, Object> params) {
        // The service call takes no arguments, so nothing from the params map reaches it.
        return ((ApiService) presenter.getApiHelper().getService()).getVopRules();
    }
}
