/*
 * Immutable pair of a value and a millisecond time, where equality and hashing use both parts.
 */
package unnamed;

public class TimeInterval<T> {

    public final T value;
    public final long timeInMillis;

    public TimeInterval(long timeInMillis, T value) {
        this.value = value;
        this.timeInMillis = timeInMillis;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class comparison means a subclass instance never equals a TimeInterval, which
        // keeps equals symmetric.
        if (TimeInterval.class != obj.getClass()) {
            return false;
        }
        @SuppressWarnings("rawtypes")
        TimeInterval other = (TimeInterval) obj;
        if (timeInMillis != other.timeInMillis) {
            return false;
        }
        // Two null values are equal; a null value against a non-null one is not.
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves: 2^32 + 1 gives 1 ^
        // 1 in the low bits, so the term is 0.
        result = prime * result + (int) (timeInMillis ^ (timeInMillis >>> 32));
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeInterval [intervalInMilliseconds=" + timeInMillis + ", value=" + value + "]";
    }

}
