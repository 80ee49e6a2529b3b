/*
 * Click handler for a confirm button that works in one of two modes, chosen by which constructor
 * built it.
 */
package unnamed;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final PromptDialog owner;

    /**
     * Dialog mode: inviteActivity stays null, so onClick takes the dialog path.
     */
    public ConfirmClickListener(PromptDialog owner) {
        super();
        this.owner = owner;
    }

    /** "OK" of the invite page's storage-permission dialog: opens the app's settings page. */
    public com.draratra.uisdk.activity.fenxiao.ShareInviteActivity inviteActivity;

    /**
     * Activity mode: owner is null, so onClick must return before touching it.
     */
    public ConfirmClickListener(com.draratra.uisdk.activity.fenxiao.ShareInviteActivity activity) {
        this.owner = null;
        this.inviteActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (inviteActivity != null) {
            AppSettings.open(inviteActivity);
            return;
        }
        // The dialog is dismissed first, then the event is reported, and only then is the confirm
        // listener called, if one is set.
        owner.dismiss();
        PromptDialog.reportEvent(owner, "2", "2", "1");
        if (PromptDialog.getOnConfirmListener(owner) != null) {
            PromptDialog.getOnConfirmListener(owner).onConfirm();
        }
    }
}
