/*
 * Action that, when called, removes the given timed action from its trampoline worker's queue.
 */
package unnamed;

public class RemoveEntryAction implements Action0 {

    public final TrampolineScheduler.TrampolineWorker owner;
    public final TrampolineScheduler.TimedAction entry;

    public RemoveEntryAction(TrampolineScheduler.TrampolineWorker owner, TrampolineScheduler.TimedAction entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void call() {
        owner.queue.remove(entry);
    }

}
