/*
 * Holds a value with a millisecond timestamp, both fixed at construction. Two instances are equal
 * only when their timestamps match and their values are the same reference or equal by this
 * value's equals. The hash code is built from the same two parts.
 */
package unnamed;

public final class Timestamped<T> {
    public final T value;
    public final long timestampMillis;

    /**
     * Constructs an instance
     * @param timestampMillis
     *          the timestamp in milliseconds
     * @param value
     *          the value
     */
    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    /**
     * @return the timestamp in milliseconds
     */
    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    /**
     * @return the value
     */
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Timestamped<?>)) {
            return false;
        }
        Timestamped<?> other = (Timestamped<?>) o;
        // The timestamps are compared first, since that check is a cheap primitive one.
        if (timestampMillis != other.timestampMillis)  {
            return false;
        }
        // The identity test covers two null values, which count as equal; a null value against a
        // non-null one falls through to false.
        if (value == other.value) {
            return true;
        }
        if (value != null && value.equals(other.value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long t = timestampMillis;
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves. For example,
        // timestamp 0 with a null value gives 31, then 31 * 31 + 0 = 961.
        int result = 31 + (int) (t ^ (t >>> 32));
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null value instead of throwing.
        return String.format("Timestamped(timestampMillis = %d, value = %s)", Long.valueOf(timestampMillis), String.valueOf(value));
    }
}
