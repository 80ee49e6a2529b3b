/*
 * Holds one ObservableHooks instance, created eagerly and returned by getInstance.
 */
package unnamed;

public final class ImmediateSingleton extends ObservableHooks {
    public static final ImmediateSingleton instance = new ImmediateSingleton();

    public static ObservableHooks getInstance() {
        return instance;
    }
}
