/*
 * On click, finishes the activity hosting the sign fragment; getActivity() returns null if the
 * fragment is detached.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignFinishListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public SignFinishListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
