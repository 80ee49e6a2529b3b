/*
 * Acts as an inner subscriber whose items serve only as signals. On each item it schedules the
 * parent's subscribe action on the parent's worker if the parent's requested count is positive,
 * and otherwise sets the parent's resume flag. Completion and errors pass straight to the parent's
 * child.
 */
package unnamed;

/**
 * Resubscribes to the source while there is outstanding demand, otherwise marks a pending resume.
 */
public class BackpressureSubscriber extends sNa<Object> {

    public final BackpressureOperator parent;

    public BackpressureSubscriber(BackpressureOperator parent, sNa child) {
        super(child);
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        parent.child.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        parent.child.onError(e);
    }

    @Override
    public void onNext(Object t) {
        // Once the child has unsubscribed, signals are dropped and nothing is scheduled or
        // flagged.
        if (parent.child.isUnsubscribed()) {
            return;
        }
        if (parent.requested.get() > 0) {
            parent.worker.b(parent.subscribeAction);
        } else {
            parent.resumePending.compareAndSet(false, true);
        }
    }

    @Override
    public void setProducer(PMa p) {
        // Requests Long.MAX_VALUE so that every signal arrives, whatever the downstream demand.
        p.request(Long.MAX_VALUE);
    }
}
