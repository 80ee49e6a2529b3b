/*
 * Runnable that, on whichever thread runs it, calls task.deliver with the callback given at
 * construction.
 */
package unnamed;

public class TaskRunnable implements Runnable {
    public final TaskItem task;
    public final ResultCallback callback;

    public TaskRunnable(TaskItem taskItem, ResultCallback resultCallback) {
        task = taskItem;
        callback = resultCallback;
    }

    @Override
    public void run() {
        task.deliver(callback);
    }
}
