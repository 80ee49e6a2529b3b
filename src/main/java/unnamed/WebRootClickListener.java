package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BottomWebDialog;

/** A tap on the dimmed area above the bottom web sheet slides it away. */
public class WebRootClickListener implements View.OnClickListener {
    public final BottomWebDialog dialog;

    public WebRootClickListener(BottomWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissWithAnimation();
    }
}
