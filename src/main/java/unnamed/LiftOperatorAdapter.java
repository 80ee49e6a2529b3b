/*
 * Passes each OnSubscribe through onCreate on Owner's observable hook and returns what the hook
 * gives back.
 */
package unnamed;

public final class LiftOperatorAdapter implements Func<Observable2.OnSubscribe, Observable2.OnSubscribe> {
    @Override 
	public Observable2.OnSubscribe call(Observable2.OnSubscribe onSubscribe) {
        return Owner.getInstance().getObservableHook().onCreate(onSubscribe);
    }
}
