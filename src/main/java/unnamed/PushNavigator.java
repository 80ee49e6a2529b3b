/*
 * Routes the app's jump requests: a URL jump launches ThtMainActivity with that URL, and a plain
 * home jump starts PushIntentActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evlaza.library_comres.bean.PushMessageBean;
import com.lorrolor.tht.TaoHuiTaoApplication;
import com.lorrolor.tht.activity.PushIntentActivity;
import com.lorrolor.tht.activity.ThtMainActivity;

public class PushNavigator implements AppManager.HomeJumpListener {

    public final TaoHuiTaoApplication application;

    public PushNavigator(TaoHuiTaoApplication app) {
        this.application = app;
    }

    @Override
    public void onJumpWithUrl(Context context, String url) {
        ThtMainActivity.launch(context, url);
    }

    @Override
    public void onHomeJump(Context context) {
        Intent intent = new Intent(context, PushIntentActivity.class);
        // Passes a freshly built PushMessageBean from its no-argument constructor under the
        // tht_push_data extra key.
        intent.putExtra("tht_push_data", new PushMessageBean());
        context.startActivity(intent);
    }
}
