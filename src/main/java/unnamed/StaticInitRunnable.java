/*
 * Runnable that runs ActivityHelper's static initialization when executed.
 */
package unnamed;

public final class StaticInitRunnable implements Runnable {
    @Override
    public void run() {
        ActivityHelper.init();
    }
}
