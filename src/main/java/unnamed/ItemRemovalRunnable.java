/*
 * Deferred task that, when run, tells the owner's listener that the item at the stored position
 * was removed.
 */
package unnamed;

public class ItemRemovalRunnable implements Runnable {

    public final AdapterHost.AdapterRef owner;
    public final int position;

    public ItemRemovalRunnable(AdapterHost.AdapterRef owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override public void run() {
        AdapterHost.AdapterRef.getListener(owner).onItemRemoved(position);
    }
}
