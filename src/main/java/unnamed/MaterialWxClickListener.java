package unnamed;

import android.view.View;

/**
 * WeChat friends in the material share dialog (platform 0).
 */
public class MaterialWxClickListener implements View.OnClickListener {
    public final ShareMaterialDialog dialog;

    public MaterialWxClickListener(ShareMaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareMaterialDialog.dispatchShare(dialog, 0);
    }
}
