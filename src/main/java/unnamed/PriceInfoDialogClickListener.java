package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.weight.BottomWebDialog;

/** The help picture in the price explanation: opens the good's rebate help page. */
public class PriceInfoDialogClickListener implements BottomWebDialog.HelpClickListener {
    public final GoodDetailPriceInfoListener listener;

    public PriceInfoDialogClickListener(GoodDetailPriceInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHelpClick() {
        NewGoodDetailActivity activity = listener.activity;
        String url = activity.goodsDetail == null ? null : activity.goodsDetail.brokerage_help_url;
        if (!TextUtils.isEmpty(url)) {
            AppManager.openLink(activity, url, activity.getPageName());
        }
    }
}
