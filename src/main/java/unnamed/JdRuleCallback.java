/*
 * Relays the rules response to the presenter's view: success forwards the data, code and message,
 * with a flag that is true only when the code is 0, and failure sends null data with false.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;

public class JdRuleCallback extends BaseCallback<CommBean<JDRuleBean>> {

    public final ApiPresenter host;

    public JdRuleCallback(ApiPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(CommBean<JDRuleBean> bean) {
        ((JdRuleListener) ApiPresenter.rulesView(host)).onRuleLoaded(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object data) {
        ((JdRuleListener) ApiPresenter.rulesErrorView(host)).onRuleLoaded(null, code, false, message);
    }
}
