/*
 * Click handler on the goods detail screen that dispatches a jumpEval link for the current item
 * through AppManager, but only when the click is allowed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

public class IntegralGoodDetailClickListener implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public IntegralGoodDetailClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignores the click when it is a rapid repeat, when no goods detail is loaded, or when its
        // rate_list_h5 field is null or empty.
        if (IntegralGoodDetailActivity.accessIsFastClick(activity) || IntegralGoodDetailActivity.accessGoodsDetail(activity) == null
                || TextUtils.isEmpty(IntegralGoodDetailActivity.accessGoodsDetail(activity).rate_list_h5)) {
            return;
        } else {
            String url = "taohuitao://jumpEval/" + IntegralGoodDetailActivity.accessItemId(activity);
            AppManager.runAction(new ClickCallback(this, url));
        }
    }
}
