/*
 * When called, stores UOa.b into holder.a through its set method.
 */
package unnamed;

public class StateResetAction implements GNa {
    public final UOa.a holder;

    public StateResetAction(UOa.a holder) {

        this.holder = holder;
    }

    @Override
    public void call() {

        holder.a.set(UOa.b);
    }
}
