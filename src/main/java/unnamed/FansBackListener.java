package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.FansFragment;

/** The fan list's "no network, tap to retry": loads the page again with the loading state. */
public class FansBackListener implements View.OnClickListener {
    public final FansFragment fragment;

    public FansBackListener(FansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FansFragment.loadDataFor(fragment, true);
    }
}
