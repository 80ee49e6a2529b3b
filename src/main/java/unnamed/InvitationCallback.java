/*
 * Handles the reply to choosing a tutor in OfficialSuperiorsDialog. On success it passes the
 * tutor's invitation_code to the dialog's listener, if one is set, then dismisses the dialog; the
 * response body itself is not read.
 */
package unnamed;

import android.text.TextUtils;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

public class InvitationCallback extends BaseCallback<CommBean<THT_User>> {
    public final OfficialSuperiorsClickListener owner;

    public InvitationCallback(OfficialSuperiorsClickListener officialSuperiorsClickListener) {
        this.owner = officialSuperiorsClickListener;
    }

    @Override
    public void onSuccess(CommBean<THT_User> commBean) {
        if (OfficialSuperiorsDialog.getListener(this.owner.dialog) != null) {
            OfficialSuperiorsDialog.getListener(this.owner.dialog).onTutorSelected(OfficialSuperiorsDialog.getTutor(this.owner.dialog).invitation_code);
        }
        this.owner.dialog.dismiss();
    }

    /**
     * On failure the dialog stays open, and a toast appears only when the message is non-empty.
     */
    @Override
    public void onFailure(int i, String str, Object obj) {
        if (!TextUtils.isEmpty(str)) {
            BaseActivity.showShortToast(str);
        }
    }
}
