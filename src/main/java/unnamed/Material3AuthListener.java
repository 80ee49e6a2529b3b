/*
 * Handles the auth dialog's result: type 0 calls AppManager.ensureLogin with the fragment's
 * activity, an empty string and "Material3", and other types do nothing.
 */
package unnamed;

import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.weight.TbAuthDialog;

/**
 * 授权
 */
public class Material3AuthListener implements TbAuthDialog.AuthListener {
    public final Material3Fragment fragment;

    public Material3AuthListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthResult(int type) {
        if (type == 0) {
            AppManager.ensureLogin(fragment.getActivity(), "", "Material3");
        }
    }
}
