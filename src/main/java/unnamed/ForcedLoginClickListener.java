package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

/** "No network, tap to retry" of the embeddable home: hides the notice and loads the home again. */
public class ForcedLoginClickListener implements View.OnClickListener {
    public final IndexFragment fragment;

    public ForcedLoginClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.noNetRoot != null) {
            fragment.noNetRoot.setVisibility(View.GONE);
        }
        IndexFragment.reload(fragment, true);
    }
}
