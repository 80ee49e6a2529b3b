package unnamed;

/**
 * Result of a PermissionHelper request: onDone when granted, onMessage with the reason otherwise.
 */
public abstract class SimpleCallback {

    public abstract void onDone();

    public abstract void onMessage(String info);
}
