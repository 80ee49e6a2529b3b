/*
 * Click listener that calls ShareDialog.dispatchShare on its dialog with the fixed value 2 on
 * every click.
 */
package unnamed;

import android.view.View;

public class SelectTypeClickListener implements View.OnClickListener {

    public final ShareDialog dialog;

    public SelectTypeClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.dispatchShare(dialog, 2);
    }
}
