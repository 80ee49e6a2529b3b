/*
 * Holds the MergeResultDialog given at construction, but its click handler runs no code, so clicks
 * change nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeResultDialog;

/**
 * Click listener that does nothing.
 */
public class MergeResultClickListener implements View.OnClickListener {

    public final MergeResultDialog dialog;

    public MergeResultClickListener(MergeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
