package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.activity.others.PddHomeActivity;

/**
 * Opens PddActivity on click, passing the PDD home screen's own page name as the start argument.
 */
public class PddHomeClickListener implements View.OnClickListener {
    public final PddHomeActivity activity;

    public PddHomeClickListener(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PddActivity.start(activity, activity.getPageName());
    }


}
