package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

/** The "task done" panel of the reading task (opened by a host app): goes back to the host app. */
public class YdClickListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public YdClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
