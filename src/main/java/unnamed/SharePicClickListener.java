package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * "Share pictures": the share info is loaded again (fresh links), and the pictures are shared as soon as it is in.
 */
public class SharePicClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public SharePicClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setPendingSave(activity, true);
        GoodShareActivity.loadShareInfo(activity, false);
    }
}
