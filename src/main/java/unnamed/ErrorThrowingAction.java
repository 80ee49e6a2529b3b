/*
 * Rethrows each Throwable it receives wrapped in OnErrorNotImplementedException, so an error
 * reaching this action escapes as an unchecked exception.
 */
package unnamed;

import rx.exceptions.OnErrorNotImplementedException;

/**
 * 当错误传播到此处时抛出{@link OnErrorNotImplementedException} 。 
 */
public class ErrorThrowingAction implements Action1<Throwable> {
    public final eXa owner;

    public ErrorThrowingAction(eXa owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        throw new OnErrorNotImplementedException(throwable);
    }
}
