/*
 * Keeps bit flags per key in a map, so a caller can tell whether a bit was already set for that
 * key.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加Flag,以判断该Flag之前是否已有
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlagSet {
    public Map<String, Integer> flags = new HashMap<>();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean addFlag(String key, int value) {
        final Integer current = flags.get(key);
        final int updated = current != null ? current : 0;
        // Any shared bit counts as already present. Stored 0b0101 with value 0b0100 gives false;
        // value 0b0010 gives true, and 0b0111 is stored.
        final boolean hadFlag = (updated & value) != 0;
        flags.put(key, updated | value);
        return !hadFlag;
    }
}
