package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.draratra.uisdk.weight.OwnPushView;

/**
 * Swiping the in-app push banner up by more than 20dp puts it away; shorter moves and taps go on
 * to the banner's click.
 */
public class PushTouchListener implements View.OnTouchListener {
    public final OwnPushView pushView;

    public PushTouchListener(OwnPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pushView.isTouched = true;
                pushView.touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pushView.isTouched && pushView.touchY - event.getRawY() > ImageLoader.dp(v.getContext(), 20)) {
                    pushView.isTouched = false;
                    if (pushView.listener != null) {
                        pushView.listener.onPushClick();
                    }
                    return true;
                }
                break;
            default:
                pushView.isTouched = false;
                break;
        }
        return false;
    }
}
