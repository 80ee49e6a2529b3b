package unnamed;

public class RunnableInvoker implements Runnable {
    public final BaseDialog dialog;

    public RunnableInvoker(BaseDialog baseDialog) {
        dialog = baseDialog;
    }

    @Override
    public void run() {
        // When run, closes the held dialog at once, skipping its exit animation.
        dialog.superDismiss();
    }
}
