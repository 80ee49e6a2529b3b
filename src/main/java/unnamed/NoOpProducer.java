package unnamed;

/**
 * Any request amount, including zero or negative, is accepted and ignored without error.
 */
public final class NoOpProducer implements PMa {
    @Override
    public void request(long n) {
        // requests are ignored
    }

}
