/*
 * On click, calls the activity's refreshUserState with true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddHomeActivity;

public class PddHomeClickListener2 implements View.OnClickListener {
    public final PddHomeActivity activity;

    public PddHomeClickListener2(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PddHomeActivity.refreshUserState(activity, true);
    }
}
