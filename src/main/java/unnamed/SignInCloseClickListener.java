/*
 * Click handler that closes the screen holding the sign-in fragment by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignInCloseClickListener implements View.OnClickListener {

    public final SignIndexFragment fragment;

    public SignInCloseClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
