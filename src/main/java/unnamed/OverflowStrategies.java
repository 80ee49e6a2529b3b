/*
 * Holds three shared OverflowCheck singletons: one throws MissingBackpressureException, one always
 * returns true and one always returns false. Callers choose a strategy by referencing a constant;
 * the class itself cannot be constructed.
 */
package unnamed;

import rx.exceptions.MissingBackpressureException;

/**
 * Constants related to handling buffer overflows.
 */
public final class OverflowStrategies {
    public interface OverflowCheck {
        boolean check() throws MissingBackpressureException;
    }

    public static final OverflowCheck THROW_ON_OVERFLOW = ThrowOnOverflow.INSTANCE;
    /**
     * Alias of THROW_ON_OVERFLOW; both fields hold the same instance.
     */
    public static final OverflowCheck throwOnOverflow = THROW_ON_OVERFLOW;

    public static final OverflowCheck ALWAYS_TRUE = AlwaysTrue.INSTANCE;

    public static final OverflowCheck ALWAYS_FALSE = AlwaysFalse.INSTANCE;

    static final class ThrowOnOverflow implements OverflowCheck {
        public static final ThrowOnOverflow INSTANCE = new ThrowOnOverflow();

        public ThrowOnOverflow() {
        }

        @Override
        public boolean check() throws MissingBackpressureException {
            // Never returns normally; every call throws with the message Overflowed buffer.
            throw new MissingBackpressureException("Overflowed buffer");
        }
    }

    static final class AlwaysTrue implements OverflowCheck {
        public static final AlwaysTrue INSTANCE = new AlwaysTrue();

        public AlwaysTrue() {
        }

        @Override
        public boolean check() {
            return true;
        }
    }

    static final class AlwaysFalse implements OverflowCheck {
        public static final AlwaysFalse INSTANCE = new AlwaysFalse();

        public AlwaysFalse() {
        }

        @Override
        public boolean check() {
            return false;
        }
    }

    public OverflowStrategies() {
        // Throws on construction, so only the static constants are usable.
        throw new IllegalStateException("No instances!");
    }
}
