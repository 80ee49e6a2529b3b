package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

/**
 * 窗口点击事件
 */
public class ContactClickListener implements View.OnClickListener {

    /**
     * Dialog this listener was created for; set once at construction and never replaced.
     */
    public final ContactAutorDialog dialog;

    public ContactClickListener(ContactAutorDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

    }

}
