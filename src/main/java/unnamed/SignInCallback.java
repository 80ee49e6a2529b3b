/*
 * Reacts to sign-in dialog buttons for a SignIndexFragment: a plain confirm refreshes the
 * fragment's presenter, and a confirm with text opens the given URL under the fragment's page
 * name.
 */
package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;
import com.draratra.uisdk.weight.SignInDialog;

public class SignInCallback implements SignInDialog.SignClickListener {

    public final SignIndexFragment fragment;

    public SignInCallback(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSignConfirm() {
        // Refreshes only when the fragment is attached to an activity and is both visible and
        // resumed; otherwise the confirm is ignored.
        if (fragment.getActivity() != null) {
            if (fragment.isVisible() && fragment.isResumed()) {
                ((SignIndexPresenter) SignIndexFragment.getPresenterRef(fragment)).refresh();
            }
        }
    }

    @Override
    public void onSignConfirmWithText(String url) {
        AppManager.openLink(fragment.getActivity(), url, fragment.getPageName());
    }
}
