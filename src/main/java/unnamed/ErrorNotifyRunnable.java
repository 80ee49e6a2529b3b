package unnamed;

public class ErrorNotifyRunnable implements Runnable {
    public final Exception exception;
    public final ErrorNotifier owner;

    public ErrorNotifyRunnable(ErrorNotifier errorNotifier, Exception exception) {
        this.owner = errorNotifier;
        this.exception = exception;
    }

    /**
     * Expects the notifier to have an error listener; none is checked before calling it.
     */
    @Override
    public void run() {
        ErrorNotifier.getErrorListener(this.owner).onError(this.exception);
    }
}
