package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

/**
 * Set on a full-page state overlay so that taps stop there instead of reaching the views below;
 * pages put their retry on the overlay's text.
 */
public class LoadingRetryListener implements View.OnClickListener {
    public final BaseActivity activity;

    public LoadingRetryListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
