/*
 * Click listener that closes the activity hosting the sign-in fragment by finishing it.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignBackListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public SignBackListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
