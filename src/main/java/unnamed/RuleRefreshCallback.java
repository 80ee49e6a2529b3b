package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;

/** A platform page fetched again after a login (only the data is kept); success is code 0. */
public class RuleRefreshCallback extends BaseCallback<CommBean<JDRuleBean>> {
    public final ApiPresenter host;

    public RuleRefreshCallback(ApiPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(CommBean<JDRuleBean> bean) {
        ((JdRuleListener) ApiPresenter.ruleDetailView(host)).onRuleRefreshed(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object data) {
        ((JdRuleListener) ApiPresenter.ruleDetailErrorView(host)).onRuleRefreshed(null, code, false, message);
    }
}
