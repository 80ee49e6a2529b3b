/*
 * Reacts to the sign-in dialog on the index fragment. A plain confirm refreshes the fragment's
 * presenter, while a confirm that carries a link opens that link through AppManager with the
 * source tag "home".
 */
package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.weight.SignInDialog;

public class IndexSignInListener implements SignInDialog.SignClickListener {
    public final IndexFragment fragment;

    public IndexSignInListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSignConfirm() {
        ((AdsPresenter) IndexFragment.getPresenter(fragment)).refresh();
    }

    @Override
    public void onSignConfirmWithText(String clickLink) {
        AppManager.openLink(fragment.getActivity(), clickLink, "home");
    }
}
