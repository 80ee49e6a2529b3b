package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexSecondFragment;

/** Set on a channel's loading cover so that taps stop there instead of reaching the list below. */
public class LoadingClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;

    public LoadingClickListener(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
