package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The bottom bar of the goods detail: takes the taps on its empty parts so they do not reach the page under it. */
public class ConBClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public ConBClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
