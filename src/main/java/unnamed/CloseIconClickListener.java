package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** The second close icon closes the bind-fail dialog. */
public class CloseIconClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public CloseIconClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
