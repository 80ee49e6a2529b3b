package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.activity.DialogActivity;

/** The hosted dialog closed: so does the screen that only hosts it. */
public class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogActivity activity;

    public DialogDismissListener2(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
