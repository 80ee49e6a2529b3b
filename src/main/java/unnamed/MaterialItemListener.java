package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.evlaza.library_comres.bean.MaterialBean;

/**
 * The buttons of a material row. Share and save first fetch the material again (its goods may have
 * changed; the answer runs the action); copy text copies at once; copy code copies the goods' code
 * or link (fetching it when the row has none).
 */
public class MaterialItemListener implements MaterialAdapter.MaterialActionListener {
    public final Material3Fragment fragment;

    public MaterialItemListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(MaterialBean material) {
        if (!fragment.isFastClick()) {
            fragment.presenter.fetchMaterialInfo(material.material_id, 0);
        }
    }

    @Override
    public void onShareView(MaterialBean material, View view) {
        if (!fragment.isFastClick()) {
            fragment.presenter.fetchMaterialInfo(material.material_id, 1);
        }
    }

    @Override
    public void onCopy(MaterialBean material) {
        if (ThtBaseFragment.copyAndRecord(material.material_content)) {
            fragment.showMessage("文案已复制");
        }
    }

    @Override
    public void onCopyView(MaterialBean material, View view) {
        if (!Material3Fragment.isGoodsUnavailable(material)) {
            Material3Fragment.copyShareContent(fragment, material);
        }
    }
}
