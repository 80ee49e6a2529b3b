/*
 * Wraps another timeout and forwards each overridden method to it. Because callers hold this
 * wrapper, the delegate can be replaced at runtime through setDelegate. Both the constructor and
 * setDelegate refuse null.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends NoopTimeout {
    public NoopTimeout delegate;

    public ForwardingTimeout(final NoopTimeout delegate) {
        if (null == delegate) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    /**
     * Returns this wrapper, so further calls can be chained after the swap.
     */
    public final ForwardingTimeout setDelegate(final NoopTimeout delegate) {
        if (null == delegate) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
        return this;
    }

    public final NoopTimeout delegate() {
        return this.delegate;
    }

    /**
     * Returns the delegate's result, not this wrapper, so any chained call continues on whatever
     * the delegate returns. clearDeadline, clearTimeout and deadline behave the same way.
     */
    @Override
    public NoopTimeout timeout(final long timeout, final TimeUnit unit) {
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public long deadlineNanos() {
        return this.delegate.deadlineNanos();
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public NoopTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public NoopTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public NoopTimeout deadline(final long deadlineNanoTime) {
        return this.delegate.deadline(deadlineNanoTime);
    }
}
