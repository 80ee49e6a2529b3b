package unnamed;

import android.app.Activity;

import com.kepler.jd.login.KeplerApiManager;

import rx.Observable;

/** Signs the JD account in to Kepler: the result code comes out of the Observable (0 = authorized). */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public Observable<Integer> login(final Activity activity) {
        return Observable.create(subscriber -> KeplerApiManager.getWebViewService()
                .login(activity, new AuthResultListener2(this, subscriber)));
    }
}
