package unnamed;

/**
 * Adapts an {@link Action1} to a two-argument function that passes its first argument through.
 */
public final class Action2Adapter implements TriFunction {
    public final Action1 action;

    public Action2Adapter(Action1 action) {
        this.action = action;
    }
    @Override
    public Object apply(Object first,Object second) {
        // First must be null, the only Void value, and second a Notification2, or the casts throw.
        return apply((Void)first,(Notification2)second);
    }

    public Void apply(Void v,Notification2 s) {
        action.call(s);
        return v;
    }
}
