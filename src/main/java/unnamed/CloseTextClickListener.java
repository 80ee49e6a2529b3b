package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** The close text closes the bind-fail dialog. */
public class CloseTextClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public CloseTextClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
