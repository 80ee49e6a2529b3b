package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.PromotionActivity;

/** The "rules" link of a promotion page: opens the promotion's rule page. */
public class RuleClickListener implements View.OnClickListener {
    public final Object host;

    public RuleClickListener(PromotionActivity activity) {
        this.host = activity;
    }

    /** The earning rule of the good-share page, shown in a dialog. */
    public RuleClickListener(com.draratra.uisdk.activity.GoodShareActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof com.draratra.uisdk.activity.GoodShareActivity) {
            com.draratra.uisdk.activity.GoodShareActivity activity = (com.draratra.uisdk.activity.GoodShareActivity) host;
            if (com.draratra.uisdk.activity.GoodShareActivity.getHtmlDialog(activity) == null) {
                activity.addDialog(com.draratra.uisdk.activity.GoodShareActivity.setHtmlDialog(activity,
                        new com.draratra.uisdk.weight.HtmlDialog(activity)));
            }
            com.draratra.uisdk.activity.GoodShareActivity.getHtmlDialog(activity)
                    .setHtml("好友通过你分享的链接或口令下单并确认收货后，你可获得预估收益，实际收益以结算为准。").show();
            return;
        }
        if (host instanceof PromotionActivity) {
            PromotionActivity activity = (PromotionActivity) host;
            if (activity.promotionBean != null && !TextUtils.isEmpty(activity.promotionBean.rule_url)) {
                AppManager.openLink(activity, activity.promotionBean.rule_url, PromotionActivity.promotionTag);
            }
        }
    }
}
