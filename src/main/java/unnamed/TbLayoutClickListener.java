package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

/** Taps on the bind-fail card do nothing (they don't reach the background). */
public class TbLayoutClickListener implements View.OnClickListener {
    public final BindFailDialog dialog;

    public TbLayoutClickListener(BindFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
