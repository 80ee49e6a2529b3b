/*
 * Forwards login outcomes to an RxJava subscriber as integers. A success emits 0, and a failure
 * emits the code it receives, unchanged.
 */
package unnamed;

import com.kepler.jd.Listener.LoginListener;
import rx.Subscriber;

public class AuthResultListener2 implements LoginListener {
	public final AuthManager authManager;
	public final Subscriber authResultSubject;

	public AuthResultListener2(AuthManager authManager, Subscriber authResultSubject) {
		this.authManager = authManager;
		this.authResultSubject = authResultSubject;
	}

	@Override
	public void authFailed(int i) {
		authResultSubject.onNext(i);
	}

	@Override
	public void authSuccess() {
		authResultSubject.onNext(0);
	}
}
