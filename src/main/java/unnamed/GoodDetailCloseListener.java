package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/**
 * Click listener that finishes the NewGoodDetailActivity given at construction, whichever view was
 * clicked.
 */
public class GoodDetailCloseListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public GoodDetailCloseListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
