/*
 * Bridges a Kepler action callback into an Rx subscriber: the data callback emits true and the
 * error callback emits false.
 */
package unnamed;

import com.kepler.jd.Listener.ActionCallBck;
import rx.Subscriber;

public class KeplerCallback implements ActionCallBck {
    public final LoginStateOnSubscribe owner;
    public final Subscriber subscriber;

    public KeplerCallback(LoginStateOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public boolean onDateCall(int i, String s) {
        subscriber.onNext(true);
        // Both callbacks return false, and neither one calls onCompleted on the subscriber.
        return false;
    }

    @Override
    public boolean onErrCall(int i, String s) {
        subscriber.onNext(false);
        return false;
    }
}
