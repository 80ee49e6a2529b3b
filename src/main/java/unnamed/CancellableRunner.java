/*
 * Runs a task through its TaskExecutor unless the task has been cancelled. The task is passed as
 * both arguments to execute.
 */
package unnamed;

public class CancellableRunner implements Runnable {
    public final TaskExecutor owner;
    public final CancellableTask task;

    public CancellableRunner(TaskExecutor taskExecutor, CancellableTask cancellableTask) {
        this.owner = taskExecutor;
        this.task = cancellableTask;
    }

    @Override
    public void run() {
        // Cancellation is checked when the runnable runs, not when it is scheduled, so a task
        // cancelled while queued is skipped.
        if (!this.task.isCancelled()) {
            this.owner.execute(this.task, this.task);
        }
    }
}
