/*
 * Click listener that calls ShareMaterialDialog.dispatchShare on its dialog with the fixed value 1
 * on every click.
 */
package unnamed;

import android.view.View;

public class ChoiceTypeListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public ChoiceTypeListener(ShareMaterialDialog shareMaterialDialog) {
        dialog = shareMaterialDialog;
    }

    @Override
    public void onClick(View view) {
        ShareMaterialDialog.dispatchShare(dialog, 1);
    }
}
