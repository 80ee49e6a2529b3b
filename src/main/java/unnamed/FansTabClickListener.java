/*
 * Click handler for a MyFansActivity that selects the tab at index 0 through the activity's static
 * callSelectTab on every click.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

public class FansTabClickListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public FansTabClickListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyFansActivity.callSelectTab(activity, 0);
    }
}
