/*
 * Hands each given subscriber to the parent's b method; the Object overload casts and delegates.
 */
package unnamed;

public final class ObservableCallAction implements NMa.a {

    public final NMa parent;

    public ObservableCallAction(NMa parent) {
        this.parent = parent;
    }

    public void call(sNa s) {
        parent.b(s);
    }

    @Override
    public void call(Object o) {
        call((sNa) o);
    }
}
