/*
 * Lets a Task be used where an Action0 is expected; call runs it.
 */
package unnamed;

public class ActionAdapter2 implements Action0 {
    public final Task action;

    public ActionAdapter2(Task action) {
        this.action = action;
    }

    @Override public void call() {
        action.run();
    }
}
