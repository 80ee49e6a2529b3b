/*
 * Runnable that, when run, asks FlushController for the owner's flush target and flushes it.
 */
package unnamed;

public class FlushRunnable implements Runnable {

	public final FlushController owner;

	public FlushRunnable(
		FlushController owner
	) {
		this.owner = owner;
	}

	@Override
	public void run() {
		FlushController.getFlushTarget(this.owner).flush();
	}
}
