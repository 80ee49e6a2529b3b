/*
 * Click handler that asks the held Material3 fragment to load its materials, passing true to the
 * static loader.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.Material3Fragment;

public class Material3ClickListener implements View.OnClickListener{

    public final Material3Fragment fragment;

    public Material3ClickListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Material3Fragment.loadMaterials(fragment, true);
    }
}
