/*
 * A named thread that runs its Runnable and catches any Throwable it throws, logging it under the
 * ThreadUtils tag so it does not reach the uncaught handler.
 */
package unnamed;

import android.util.Log;

public class NamedThread extends Thread {
	
	public final ThreadHelper.PoolThreadFactory pool;

    public NamedThread(ThreadHelper.PoolThreadFactory pool, Runnable r, String name) {
        super(r, name);
		this.pool = pool;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
            Log.e("ThreadUtils", "Request threw uncaught throwable", t);
        }
    }
	
}
