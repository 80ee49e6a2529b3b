package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** The close icon closes the bind-fail dialog. */
public class CloseButtonClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public CloseButtonClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
