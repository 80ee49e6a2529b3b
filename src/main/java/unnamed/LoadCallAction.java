/*
 * Action that, when called, passes the sequence fixed at construction to target's b.
 */
package unnamed;

public class LoadCallAction implements Action0 {
    public final BTa operator;
    public final Long sequence;
    public final DTa.c target;

    public LoadCallAction(BTa operator, DTa.c subscriber, Long l) {
        this.operator = operator;
        target = subscriber;
        sequence = l;
    }

    @Override
    public void call() {
        target.b(sequence);
    }
}
