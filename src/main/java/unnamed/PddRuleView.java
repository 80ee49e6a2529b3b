/*
 * View callbacks for PDD rule data, one for a first load and one for a reload; each carries the
 * bean, a code, a toast flag and a message.
 */
package unnamed;

import com.evlaza.library_comres.bean.pdd.PddRuleBean;

/**
 * 拼多多规则
 */
public interface PddRuleView extends BaseView {
	void onRuleLoaded(PddRuleBean pddRuleBean, int code, boolean toast, String message);

	void onRuleReloaded(PddRuleBean pddRuleBean, int code, boolean toast, String message);

}
