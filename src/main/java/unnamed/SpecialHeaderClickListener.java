package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;

/** The special's banner picture: opens its link. */
public class SpecialHeaderClickListener implements View.OnClickListener {
    public final SpecialActivity activity;
    public final String url;

    public SpecialHeaderClickListener(SpecialActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, url, SpecialActivity.pageName);
    }
}
