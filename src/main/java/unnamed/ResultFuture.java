/*
 * Combines a Future with a result callback for the same result type.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ResultCallback<R> {}
