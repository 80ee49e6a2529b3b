package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;

/** The home's login bar: a user who is not logged in goes to login. */
public class LoginClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    public LoginClickListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick() && !AppManager.hasUserToken()) {
            AppManager.routeToLogin(fragment.getActivity(), fragment.pageId, null);
        }
    }
}
