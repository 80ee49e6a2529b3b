package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchResultActivity;

/** Switches the results between one goods a row (list) and two (grid), remembered for next time. */
public class RowChangeClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;

    public RowChangeClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeSpanCount(SearchResultActivity.getSpanCount(activity) == 1 ? 2 : 1, true);
    }
}
