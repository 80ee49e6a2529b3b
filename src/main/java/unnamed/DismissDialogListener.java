/*
 * Click handler that closes the given BindFailDialog whenever its view is tapped; it keeps no
 * other state.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

public class DismissDialogListener implements View.OnClickListener {

    public final BindFailDialog d;

    public DismissDialogListener(BindFailDialog d) {
        this.d = d;
    }

    @Override public void onClick(View v) {
        d.dismiss();
    }
}
