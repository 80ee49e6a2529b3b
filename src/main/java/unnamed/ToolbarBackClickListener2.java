package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.NavigationFragment;

/** "No network, tap to retry" of the navigation page: loads the categories again. */
public class ToolbarBackClickListener2 implements View.OnClickListener {
    public final NavigationFragment fragment;

    public ToolbarBackClickListener2(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationFragment.loadData(fragment, true);
    }
}
