package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.Material3Fragment;

/**
 * "Not now" on the material page's storage-permission dialog: nothing is saved.
 */
public class NegativeClickListener implements View.OnClickListener {
    public final Material3Fragment fragment;

    public NegativeClickListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showMessage("未获得存储权限，素材未保存");
    }
}
