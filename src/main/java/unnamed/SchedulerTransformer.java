/*
 * Passes each Subscription through the onSubscribe hook held by the Owner singleton and returns
 * the hook's result.
 */
package unnamed;

public final class SchedulerTransformer implements Func<Subscription, Subscription> {

	@Override
	public Subscription call(Subscription source) {
		return Owner.getInstance().getHook().onSubscribe(source);
	}

}
