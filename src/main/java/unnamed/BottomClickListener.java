package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;

/** The footer button of the PDD page: opens its link; after a login made there the page refreshes its data. */
public class BottomClickListener implements View.OnClickListener {
    public final PddActivity activity;

    public BottomClickListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PddRuleBean rule = PddActivity.getRuleBean(activity);
        if (rule == null || rule.footer == null || TextUtils.isEmpty(rule.footer.jump_url)) {
            return;
        }
        activity.pendingLogin = true;
        PddActivity.openPageLink(activity, rule.footer.jump_url);
    }
}
