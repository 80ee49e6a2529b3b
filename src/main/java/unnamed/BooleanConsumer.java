/*
 * Receives a yes/no result: true applies the stored enable flag through ToggleHandler, and false
 * calls IoUtils.onRejected.
 */
package unnamed;

public final class BooleanConsumer implements AppContextHolder.Consumer<Boolean> {

    public final boolean enable;

    public BooleanConsumer(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void accept(Boolean value) {
        // A null value throws NullPointerException when it is unboxed here.
        if (value)
            ToggleHandler.apply(enable);
        else
            IoUtils.onRejected();
    }
}
