package unnamed;

import android.content.DialogInterface;

import com.draratra.uisdk.activity.FindOrderActivity;

/** Once the find-order notice is closed it leaves the page's dialog queue. */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final FindOrderActivity activity;

    public DialogDismissListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.removeDialog2(FindOrderActivity.accessDialog(activity));
    }
}
