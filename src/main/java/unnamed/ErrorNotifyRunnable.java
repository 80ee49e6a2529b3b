package unnamed;

public class ErrorNotifyRunnable implements Runnable {
    public final Exception exception;
    public final ErrorNotifier owner;

    public ErrorNotifyRunnable(ErrorNotifier errorNotifier, Exception exception) {
        this.owner = errorNotifier;
        this.exception = exception;
    }

    /**
     * Hands the exception to the notifier, which passes it on to its observer as an error.
     */
    @Override
    public void run() {
        this.owner.call(this.exception);
    }
}
