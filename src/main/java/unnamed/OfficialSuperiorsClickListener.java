/*
 * Confirm handler for the tutor dialog. If no tutor is selected or the tutor's invitation code is
 * empty, it shows a toast asking the user to choose a tutor and stops. Otherwise it runs
 * ClipChecker with two callbacks.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

public class OfficialSuperiorsClickListener implements View.OnClickListener {
    public final OfficialSuperiorsDialog dialog;

    public OfficialSuperiorsClickListener(OfficialSuperiorsDialog dg) {
        this.dialog = dg;
    }

    @Override
    public void onClick(View v) {
        if (OfficialSuperiorsDialog.getTutor(dialog) == null
                || TextUtils.isEmpty(OfficialSuperiorsDialog.getTutor(dialog).invitation_code)) {
            BaseActivity.showShortToast("请选择专属导师");
            return;
        }
        // Both callbacks receive this listener, which exposes the dialog through its public field.
        ClipChecker.getInstance().execute(new InvitationCodeCallback(this), new InvitationCallback(this));
    }
}
