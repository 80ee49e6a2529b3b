package unnamed;

public class RunnableInvoker implements Runnable {
    public final BaseDialog dialog;

    public RunnableInvoker(BaseDialog baseDialog) {
        dialog = baseDialog;
    }

    @Override
    public void run() {
        // When run, passes the held dialog to BaseDialog.access$301.
        BaseDialog.access$301(dialog);
    }
}
