package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;
import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;
import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

/**
 * 窗口点击事件
 */
public class ContactClickListener implements View.OnClickListener {

    /**
     * Dialog this listener was created for; set once at construction and never replaced.
     */
    public final ContactAutorDialog dialog;

    public final MyFansActivity activity;

    public ContactClickListener(ContactAutorDialog dialog){
        this.dialog = dialog;
        this.activity = null;
    }

    /** 联系导师 of the fans centre: opens the tutor screen. */
    public ContactClickListener(MyFansActivity activity){
        this.dialog = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog's card only takes its clicks, so they do not reach the root that closes it.
        if (activity != null) {
            SuperiorsActivity.launch(activity, MyFansActivity.pageName);
        }

    }

}
