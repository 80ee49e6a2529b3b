package unnamed;

/**
 * Wraps each incoming subscriber in a forwarding subscriber and subscribes it to the parent.
 */
public final class LiftedSubscribeAction implements pNa.a {

    public final pNa parent;

    public LiftedSubscribeAction(pNa parent) {
        this.parent = parent;
    }

    public void call(rNa t) {
        ForwardingSubscriber3 st = new ForwardingSubscriber3(this, t);

        // The same wrapper goes to t first and only then to the parent.
        t.b(st);

        parent.a(st);
    }

    @Override
    public void call(Object o) {
        call((rNa) o);
    }
}
