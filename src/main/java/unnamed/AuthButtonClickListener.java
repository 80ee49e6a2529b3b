package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.TbAuthDialog;

/** "一键授权" of the auth dialog: closes it and hands its type to the dialog's listener. */
public class AuthButtonClickListener implements View.OnClickListener {
    public final TbAuthDialog dialog;

    public AuthButtonClickListener(TbAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissSafely();
        if (TbAuthDialog.getAuthListener(dialog) != null && TbAuthDialog.getData(dialog) != null) {
            TbAuthDialog.getAuthListener(dialog).onAuthResult(TbAuthDialog.getData(dialog).type);
        }
    }
}
