/*
 * Retry handler for the goods detail screen. It asks the screen's presenter to load the detail for
 * the screen's goods id, but only while the page is not ready.
 */
package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

public class DetailRetryCallback implements DialogHost.Callback {
    public final NewGoodDetailActivity activity;

    public DetailRetryCallback(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    public void onRetry() {
        if (!NewGoodDetailActivity.isPageReady(this.activity)) {
            ((ApiHolder2)NewGoodDetailActivity.getPresenter(this.activity)).loadDetail(NewGoodDetailActivity.getGoodId(this.activity));
        }
    }
}
