/*
 * On click, calls the activity's callShowLoading with true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;

public class SuperiorsClickListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public SuperiorsClickListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SuperiorsActivity.callShowLoading(activity, true);
    }
}
