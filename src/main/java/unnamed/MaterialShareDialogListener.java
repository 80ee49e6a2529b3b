/*
 * Handles a pick in the share chooser. Each of three option labels maps to share mode 0, 1 or 2
 * for this material, and the chooser is then dismissed.
 */
package unnamed;

import com.evlaza.library_comres.bean.MaterialBean;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

public class MaterialShareDialogListener implements BottomChooseDialog.OnItemClickListener {
    public final MaterialBean bean;
    public final Material3Fragment fragment;

    public MaterialShareDialogListener(Material3Fragment fragment, MaterialBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    public void onItemClick(String option, int position) {
        // Options are matched by their label text, not by position. An unmatched label shares
        // nothing, but the chooser is still dismissed.
        if ("\u5206\u4eab\u4e8c\u7ef4\u7801\u6d77\u62a5".equals(option)) {
            Material3Fragment.shareMaterial(this.fragment, this.bean, 0);
        } else if ("\u5206\u4eab\u56fe\u7247".equals(option)) {
            Material3Fragment.shareMaterial(this.fragment, this.bean, 1);
        } else if ("\u5206\u4eab\u89c6\u9891".equals(option)) {
            Material3Fragment.shareMaterial(this.fragment, this.bean, 2);
        }

        Material3Fragment.getShareChooser(this.fragment).dismiss();
    }
}
