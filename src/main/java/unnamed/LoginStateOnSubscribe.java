/*
 * On each subscription asks the Kepler web view service to check the login state, handing it a
 * KeplerCallback built from this object and the subscriber.
 */
package unnamed;

import com.kepler.jd.login.KeplerApiManager;
import rx.Observable;
import rx.Subscriber;

public class LoginStateOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final JdAuthHelper owner;

    public LoginStateOnSubscribe(JdAuthHelper owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        KeplerCallback callback = new KeplerCallback(this, subscriber);
        KeplerApiManager.getWebViewService().checkLoginState(callback);
    }
}
