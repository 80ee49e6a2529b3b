package unnamed;

import android.view.View;

/**
 * QQ zone in the material share dialog (platform 3).
 */
public class MaterialQqShareClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialQqShareClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareMaterialDialog.dispatchShare(dialog, 3);
    }
}
