package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;

/** The picture of the home's login bar: same as the bar, login for a user who is not logged in. */
public class LoginImageClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    public LoginImageClickListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick() && !AppManager.hasUserToken()) {
            AppManager.routeToLogin(fragment.getActivity(), fragment.pageId, null);
        }
    }
}
