package unnamed;

public final class StatusSwitchMap {
    // Switch case labels indexed by LoadState ordinal.
    public static final int[] $SwitchMap$unnamed$LoadState = new int[LoadState.values().length];

    static {
        // Ordinals not listed here keep 0, which matches no case label.
        $SwitchMap$unnamed$LoadState[LoadState.Done.ordinal()] = 1;
        $SwitchMap$unnamed$LoadState[LoadState.Ready.ordinal()] = 2;
    }
}
