/*
 * A Runnable that, when run, passes its stored int and two longs to notifyChange. The target comes
 * from its AdapterRef at run time, not at construction.
 */
package unnamed;

 public class DelayedSaveTask implements Runnable {
    public final AdapterHost.AdapterRef owner;
    public final int origCol;
    public final long id;
    public final long position;

    public DelayedSaveTask(AdapterHost.AdapterRef adapterRef, int flag, long id2, long position2) {
        this.owner = adapterRef;
        this.origCol = flag;
        this.id = id2;
        this.position = position2;
    }

    @Override 
	public void run() {
        AdapterHost.AdapterRef.getTarget(owner).notifyChange(origCol, id, position);
    }
}
