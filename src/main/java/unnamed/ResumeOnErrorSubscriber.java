/*
 * Forwards items and completion to the child until the source fails, then switches to a fallback
 * observable that the operator's handler builds from the error. The shared SerialSubscription
 * holds whichever subscriber is active, and the ProducerArbiter carries the child's outstanding
 * demand across the switch.
 */
package unnamed;

public class ResumeOnErrorSubscriber extends Subscriber {
    public final Subscriber child;
    public final ProducerArbiter producerArbiter;
    /**
     * Number of items delivered from the first source, reported to the arbiter on failover.
     */
    public long emittedCount;
    /**
     * Set on the first terminal event. Later items and completions are ignored; later errors go to
     * ErrorHandler.onError.
     */
    public boolean done;

    public final OnErrorResumeOperator operator;
    public final SerialSubscription subscription;

    public ResumeOnErrorSubscriber(OnErrorResumeOperator operator, Subscriber child, ProducerArbiter producerArbiter, SerialSubscription subscription) {
        this.operator = operator;
        this.child = child;
        this.producerArbiter = producerArbiter;
        this.subscription = subscription;
    }


    @Override
    public void onCompleted() {
        if (done) {
            return;
        }
        done = true;
        child.onCompleted();
    }

    @Override
    public void onError(final Throwable throwable) {
        if (done) {
            Exceptions.throwIfFatal(throwable);
            ErrorHandler.onError(throwable);
        } else {
            done = true;
            try {
                // Leaves the failed source before the fallback subscriber replaces it in the
                // serial slot.
                unsubscribe();
                ResumeSubscriber subscriber = new ResumeSubscriber(this);
                subscription.set(subscriber);
                long c = emittedCount;
                // Tells the arbiter how many items were already delivered, for example 3 after
                // three onNext calls, so that delivered count is subtracted from the demand
                // outstanding when the fallback takes over.
                if (c != 0) {
                    producerArbiter.produced(c);
                }
                Observable<?> next = (Observable<?>) operator.handler.call(throwable);
                next.unsafeSubscribe(subscriber);
            } catch (Throwable throwable2) {
                // A handler that throws, or returns null and so fails at subscribe, ends up here
                // and is reported to the child.
                Exceptions.throwOrReport(throwable2, child);
            }
        }
    }

    @Override
    public void onNext(Object o) {
        if (done) {
            return;
        }
        ++emittedCount;
        child.onNext(o);
    }

    @Override
    public void setProducer(Producer producer) {
        // Requests go through the arbiter, so demand survives the switch to the fallback's
        // producer.
        producerArbiter.setProducer(producer);
    }
}
