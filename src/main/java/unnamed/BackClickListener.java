package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The back arrow of a screen (or of the screen holding a fragment): closes it.
 */
public class BackClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Fragment fragment;

    public BackClickListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackClickListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
        if (host != null) {
            host.finish();
        }
    }
}
