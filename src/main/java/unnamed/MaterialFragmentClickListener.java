/*
 * Click handler that asks the material fragment to reload, passing true as the second argument of
 * MaterialFragment.reload.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.MaterialFragment;

public class MaterialFragmentClickListener implements View.OnClickListener {
    public final MaterialFragment fragment;

    public MaterialFragmentClickListener(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MaterialFragment.reload(fragment, true);
    }
}
