package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/** The clear icon of the fan search box: empties the box. */
public class ClearClickListener implements View.OnClickListener {
    public final FansSearchActivity activity;

    public ClearClickListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FansSearchActivity.getSearchInput(activity).setText("");
    }
}
