package unnamed;

/**
 * Told when a dialog's in or out animation starts, ends or is cancelled (BaseDialog). The view
 * animation forwarder calls the onAnim* names, the animator forwarder the short ones.
 */
public interface AnimListener {
    void onStart();

    void onEnd();

    default void onCancel() {
    }

    default void onAnimStart() {
        onStart();
    }

    default void onAnimEnd() {
        onEnd();
    }
}
