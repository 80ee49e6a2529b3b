package unnamed;

/**
 * Completes the state's child at most once, using the shared completed flag as a guard.
 */
public class OnceCompleteAction implements Action0 {
    public final EmitterState state;

    public OnceCompleteAction(EmitterState state) {
        this.state = state;
    }

    public void call() {
        if (!this.state.completed) {
            this.state.completed = true;
            this.state.child.onCompleted();
        }
    }
}
