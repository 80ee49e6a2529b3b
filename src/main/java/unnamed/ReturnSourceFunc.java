/*
 * Error handler function that ignores the Throwable and returns the Observable given at
 * construction.
 */
package unnamed;

public final class ReturnSourceFunc implements Func1<Throwable, Observable<?>> {
    public final Observable<?> value;

    public ReturnSourceFunc(Observable<?> value) {
        this.value = value;
    }

    @Override
    public Observable<?> call(Throwable e) {
        return value;
    }
}
