/*
 * Passes the subscription through the scheduler function held by the Owner singleton and returns
 * its result.
 */
package unnamed;

public final class SchedulerTransformer2 implements Func1<Subscription, Subscription> {
    @Override
    public Subscription call(Subscription na) {
        return Owner.getInstance().getScheduler().call(na);
    }
}
