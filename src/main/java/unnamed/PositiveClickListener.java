package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.Material3Fragment;

/**
 * "OK" on the material page's storage-permission dialog: opens the app's settings page.
 */
public class PositiveClickListener implements View.OnClickListener {
    public final Material3Fragment fragment;

    public PositiveClickListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            AppSettings.open(fragment.getActivity());
        }
    }
}
