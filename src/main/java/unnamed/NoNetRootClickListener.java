package unnamed;

import android.view.View;

import com.draratra.uisdk.base.ThtBaseFragment;

/**
 * Set on a fragment's state overlay so that taps stop there instead of reaching the views below;
 * fragments put their retry on the overlay's text.
 */
public class NoNetRootClickListener implements View.OnClickListener {
    public final ThtBaseFragment fragment;

    public NoNetRootClickListener(ThtBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
