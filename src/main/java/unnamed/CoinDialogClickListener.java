package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** "去赚金币" of the not-enough-coins dialog: closes it and opens the sign-in page, where coins are earned. */
public class CoinDialogClickListener implements View.OnClickListener {
    public static final String SIGN_PAGE_LINK = "taohuitao://signin";
    public final IntegralGoodDetailActivity activity;

    public CoinDialogClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.commonDialog != null) {
            activity.commonDialog.dismiss();
        }
        AppManager.openLink(activity, SIGN_PAGE_LINK, activity.getPageName());
    }
}
