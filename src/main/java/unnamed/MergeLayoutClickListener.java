package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** Taps on the merge card do nothing (they don't reach the background). */
public class MergeLayoutClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public MergeLayoutClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
