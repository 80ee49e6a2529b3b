package unnamed;

/**
 * Passes the OnSubscribe through the registered hook plugin unless the default plugin is in use.
 */
public final class HookedLiftOperator implements TriFunction<pNa, pNa.a, pNa.a> {
    @Override
    public pNa.a apply(pNa lifted, pNa.a f2) {
        HookPlugin plugin = HookRegistry.getInstance().getSingleHook();
        // With the default plugin the operator is returned unwrapped, avoiding an extra layer; any
        // other plugin gets to wrap it.
        if (plugin == DefaultHookPlugin.getInstance()) {
            return f2;
        }
        return new WrappedSingleOnSubscribe<>(plugin.onSingleToObservableCreate(lifted, new FuncOnSubscribe(f2)));
    }
}
