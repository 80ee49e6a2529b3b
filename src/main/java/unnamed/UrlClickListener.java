package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * The link row: in the share text or not.
 */
public class UrlClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public UrlClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setUrlSelected(activity, !GoodShareActivity.isUrlSelected(activity));
        GoodShareActivity.buildShareText(activity);
    }
}
