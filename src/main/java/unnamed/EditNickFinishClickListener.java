/*
 * Finishes the nickname-editing activity on click, leaving anything done on close to that
 * activity's own lifecycle.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.EditNickActivity;

public class EditNickFinishClickListener implements View.OnClickListener {
    public final EditNickActivity activity;

    public EditNickFinishClickListener(EditNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
