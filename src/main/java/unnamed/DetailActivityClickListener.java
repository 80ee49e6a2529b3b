/*
 * Click handler that, on any click, calls a static helper on the base activity class to clear the
 * own push view of the detail activity given to its constructor.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;

public class DetailActivityClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public DetailActivityClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.clearOwnPushViewStatic(activity);
    }
}
