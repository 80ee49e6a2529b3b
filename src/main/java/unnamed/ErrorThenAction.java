/*
 * Error callback that discards the throwable and simply runs the stored action, so every error
 * leads to the same follow-up.
 */
package unnamed;

public class ErrorThenAction implements Action1<Throwable> {
    public final Completable source;
    public final Action0 action;

    public ErrorThenAction(Completable source, Action0 action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public void call(Throwable ex) {
        action.call();
    }
}
