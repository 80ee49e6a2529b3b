package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

/** The official tutors dialog's card takes its own clicks, so they do not close the dialog. */
public class SuperiorsContentClickListener implements View.OnClickListener {
    public final OfficialSuperiorsDialog dialog;

    public SuperiorsContentClickListener(OfficialSuperiorsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
