package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * A tap on the poster card puts it in the pictures to share, or takes it out.
 */
public class ShareCardClickListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public ShareCardClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setPicSelected(activity, !GoodShareActivity.getShareViews(activity).picSelected);
    }
}
