/*
 * Subscriber that treats its first item or completion as one completion: done lets that step run
 * once, passing child to serial.a and then to operator.a.a. An error before that goes to
 * child.onError; an error after it goes to eYa.b.
 */
package unnamed;

public class CompletionObserver extends Subscriber<Object> {
    public boolean done;
    public final BUa operator;
    public final rNa child;
    public final UYa serial;

    public CompletionObserver(BUa operator, rNa child, UYa serial) {
        this.operator = operator;
        this.child = child;
        this.serial = serial;
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            serial.a(child);
            operator.a.a(child);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (done) {
            eYa.b(th);
            return;
        }
        done = true;
        child.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        onCompleted();
    }
}
