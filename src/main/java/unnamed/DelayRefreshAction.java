package unnamed;

import com.draratra.uisdk.base.BaseActivity;

import rx.functions.Action1;

/**
 * Runs the clipboard check of an activity once the resume delay has passed.
 */
public class DelayRefreshAction implements Action1<Long> {
    public final BaseActivity activity;

    public DelayRefreshAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        if (!activity.isFinishing()) {
            activity.checkClipboard();
        }
    }
}
