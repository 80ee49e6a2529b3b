package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.utils.StatusUtils;

/** The "宝贝评价" block: opens the rates page (rate_list_h5) in the panel over the detail. */
public class EvalClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public EvalClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsDetail == null || TextUtils.isEmpty(activity.goodsDetail.rate_list_h5)) {
            return;
        }
        StatusUtils.setStatusBar(activity, true);
        activity.conEvalAll.setVisibility(View.VISIBLE);
        activity.webViewEval.loadUrl(activity.goodsDetail.rate_list_h5);
    }
}
