package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FastbuyActivity;

/** The search icon of the flash-sale page: opens the search page. */
public class FastbuySearchListener implements View.OnClickListener {
    public static final String SEARCH_LINK = "taohuitao://search";
    public final FastbuyActivity activity;

    public FastbuySearchListener(FastbuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.openLink(activity, SEARCH_LINK, FastbuyActivity.pageName);
    }
}
