package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.NavigationFragment;

/** The navigation page's back arrow (shown when it has its own screen): closes that screen. */
public class TitleBackClickListener implements View.OnClickListener {
    public final NavigationFragment fragment;

    public TitleBackClickListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
