package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** When the "正在前往" notice closes, the shop link opens. */
public class GoTaoBaoDismissListener implements DialogInterface.OnDismissListener {
    public final NewGoodDetailActivity activity;
    public final String url;

    public GoTaoBaoDismissListener(NewGoodDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppManager.openLink(activity, url, activity.getPageName());
    }
}
