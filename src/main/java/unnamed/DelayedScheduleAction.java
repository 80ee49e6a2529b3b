/*
 * Subscribes each incoming subscriber to the source through an SLa, built from this action, a
 * fresh RYa, a QMa.a taken from the scheduler, and the subscriber. The delay, unit and delayError
 * fields are not read here; the SLa receives this object.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class DelayedScheduleAction implements KMa.a {

    public final KMa source;

    public final QMa scheduler;

    public final long delay;

    public final TimeUnit unit;

    public final boolean delayError;

    public DelayedScheduleAction(KMa source, QMa scheduler, long delay, TimeUnit unit, boolean delayError) {

        this.source = source;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
        this.delayError = delayError;
    }

    @Override
    public void call(MMa rxSubscriber) {

        RYa subscriptions = new RYa();
        QMa.a w = scheduler.a();
        // The QMa.a is added to the RYa before the source is subscribed.
        subscriptions.a(w);

        source.b(new SLa(this, subscriptions, w, rxSubscriber));
    }
}
