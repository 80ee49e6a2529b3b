/*
 * Callback tied to an activity whose completion and message hooks both have empty bodies, so
 * nothing it receives is acted on.
 */
package unnamed;

import com.draratra.uisdk.base.BaseActivity;

public class BaseSubscriber extends SimpleCallback {
    public final BaseActivity activity;

    public BaseSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onMessage(String info) {
    }

}
