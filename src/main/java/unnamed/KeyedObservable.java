package unnamed;

/**
 * An observable tagged with a fixed key, such as one group of a grouping.
 */
public class KeyedObservable<K, T> extends Observable2<T> {

    /** The key of the group. */
    public final K key;

    /**
     * Constructs a KeyedObservable with the given key and onSubscribe callback.
     *
     * @param key
     *            the key
     * @param onSubscribe
     *            the action
     */
    public KeyedObservable(K key, OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
        // The key is final, so every subscriber sees the same key.
        this.key = key;
    }

    /**
     * Returns the key that identifies the group of items emitted by this
     * {@link KeyedObservable}.
     *
     * @return the key
     */
    public K getKey() {
        return key;
    }

    /**
     * Wraps the given observable under the given key.
     */
    public static <K, T> KeyedObservable<K, T> of(final K key, final Observable2<T> observable) {
        // The given observable becomes this one's subscribe action, under the given key.
        return new KeyedObservable<K, T>(key, new ObservableCallAction<T>(observable));
    }

    /**
     * Creates a keyed observable from the given onSubscribe callback.
     */
    public static <K, T> KeyedObservable<K, T> of(final K key, final Observable2.OnSubscribe<T> onSubscribe) {
        return new KeyedObservable<K, T>(key, onSubscribe);
    }
}
