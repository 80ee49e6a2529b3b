package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.OwnPushView;

/** A tap on the in-app push banner: the banner's owner takes it away (OnPushClickListener). */
public class PushClickListener implements View.OnClickListener {
    public final OwnPushView pushView;

    public PushClickListener(OwnPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public void onClick(View v) {
        if (pushView.listener != null) {
            pushView.listener.onPushClick();
        }
    }
}
