/*
 * Push view click handler that clears the activity's own push view through a static helper on
 * BaseActivity.
 */
package unnamed;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.OwnPushView;

public class PushViewListener implements OwnPushView.OnPushClickListener {
    public final BaseActivity activity;

    public PushViewListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onPushClick() {
        BaseActivity.clearOwnPushViewStatic(this.activity);
    }
}
