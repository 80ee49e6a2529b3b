/*
 * Runnable that captures a DialogHelper, an activity and a callback so that
 * DialogHelper.showDialog runs later with exactly those arguments. The activity reference is held
 * until then.
 */
package unnamed;

import android.app.Activity;

public class ShowDialogRunnable implements Runnable {
    public final Activity activity;
    public final AppContextHolder.Callback callback;
    public final DialogHelper owner;

    public ShowDialogRunnable(DialogHelper owner, Activity activity, AppContextHolder.Callback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogHelper.showDialog(owner, activity, callback);
    }
}
