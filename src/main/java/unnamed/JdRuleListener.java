/*
 * View callbacks that deliver rule data, with offset, refresh flag and message, for loads and for
 * refreshes.
 */
package unnamed;

import com.evlaza.library_comres.bean.jd.JDRuleBean;

public interface JdRuleListener extends BaseView{

    void onRuleLoaded(JDRuleBean data, int offset, boolean isRefresh, String msg);

    void onRuleRefreshed(JDRuleBean data, int offset, boolean isRefresh, String msg);

}
