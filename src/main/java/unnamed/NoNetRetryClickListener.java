package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The no-network text of the goods detail: loads the detail again. */
public class NoNetRetryClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public NoNetRetryClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewGoodDetailActivity.reload(activity, true);
    }
}
