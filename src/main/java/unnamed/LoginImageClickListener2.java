package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

/** The login picture of the embeddable home: a user who is not logged in goes to login. */
public class LoginImageClickListener2 implements View.OnClickListener {
    public final IndexFragment fragment;

    public LoginImageClickListener2(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isFastClick() && !AppManager.hasUserToken()) {
            AppManager.routeToLogin(fragment.getActivity(), fragment.getPageName(), null);
        }
    }
}
