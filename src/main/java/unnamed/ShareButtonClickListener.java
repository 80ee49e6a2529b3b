package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * "No network, tap to retry" of the good-share page: asks for the share info again.
 */
public class ShareButtonClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public ShareButtonClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.loadShareInfo(activity, true);
    }
}
