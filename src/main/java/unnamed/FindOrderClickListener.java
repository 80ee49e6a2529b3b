/*
 * Click handler that calls finish() on the activity passed to its constructor, so any click closes
 * that screen.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;

public class FindOrderClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public FindOrderClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
