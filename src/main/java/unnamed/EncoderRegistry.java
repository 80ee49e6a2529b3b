/*
 * Ordered registry of encoders by data class; a lookup returns the first entry whose class is the
 * requested class or a supertype of it, so order decides between matches. All three methods
 * synchronize on the registry.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<RegistryEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(@NonNull Class<Z> cls, @NonNull ie<Z> encoder) {
        entries.add(new RegistryEntry<>(cls, encoder));
    }

    /**
     * Front insertion lets this entry win over earlier ones; e.g. after register(Object, e1) and
     * registerAtFront(String, e2), getEncoder(String) gives e2 and getEncoder(Integer) gives e1.
     */
    public synchronized <Z> void registerAtFront(@NonNull Class<Z> cls, @NonNull ie<Z> encoder) {
        entries.add(0, new RegistryEntry<Z>(cls, encoder));
    }

    @Nullable
    public synchronized <Z> ie<Z> getEncoder(@NonNull Class<Z> cls) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            RegistryEntry<?> registryEntry = entries.get(i);
            if (registryEntry.handles(cls)) {
                return (ie<Z>) registryEntry.encoder;
            }
        }
        // Reached when no entry's type is assignable from cls.
        return null;
    }

    private static final class RegistryEntry<T> {
        public final ie<T> encoder;
        public final Class<T> type;

        public RegistryEntry(@NonNull Class<T> cls, @NonNull ie<T> encoder) {
            type = cls;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> cls) {
            return type.isAssignableFrom(cls);
        }
    }
}
