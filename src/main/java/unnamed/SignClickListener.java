/*
 * A click handler that calls SignIndexFragment.refreshActions on its fragment, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignClickListener implements View.OnClickListener {

    public final SignIndexFragment fragment;

    public SignClickListener(SignIndexFragment mSignFragment) {
        this.fragment = mSignFragment;
    }

    @Override
    public void onClick(View v) {
        SignIndexFragment.refreshActions(fragment);
    }
}
