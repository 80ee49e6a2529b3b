package unnamed;

/**
 * Uploads the crash file just written, off the crashing thread.
 */
public class CrashUploadTask implements Runnable {
    public final CrashHandler handler;

    public CrashUploadTask(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        CrashHandler.uploadCrashes(handler);
    }
}
