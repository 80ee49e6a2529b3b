/*
 * Click handler that toggles the share activity's download-text selection and then rebuilds its
 * share text.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

public class GoodShareToggleListener implements View.OnClickListener {
    public final GoodShareActivity activity;

    public GoodShareToggleListener(GoodShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setDownloadTxtSelected(this.activity, !GoodShareActivity.isDownloadTxtSelected(this.activity));
        // This runs after the flag is set, so the rebuild sees the new selection.
        GoodShareActivity.buildShareText(this.activity);
    }
}
