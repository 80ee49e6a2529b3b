/*
 * Caches ef objects under a key built from three classes: data, resource and transcode. get looks
 * up entries with a recycled Bj key held in an AtomicReference, which avoids allocating a key on
 * each lookup, while put stores a fresh Bj. A null factory given to put is stored as
 * EMPTY_FACTORY. Callers can therefore tell a cached "no factory" (isEmptyFactory true) from a
 * triple never cached (get returns null). Map access is synchronized on entries.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class FactoryCache {
  /**
   * This sentinel stands in for a null factory, because a null result from get already means the
   * triple was never put.
   */
  public static final ef<?, ?, ?> EMPTY_FACTORY =
      new ef<Object, Object, Object>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new Oe<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new Yh<>(),
                  null)),
          null);

  public final ArrayMap<Bj, ef<?, ?, ?>> entries = new ArrayMap<>();
  public final AtomicReference<Bj> reusableKey = new AtomicReference<>();

  private Bj getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) gives this thread sole use of the shared key, and a concurrent caller that
    // finds null allocates its own.
    Bj key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new Bj();
    }
    key.a(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public boolean isEmptyFactory(@Nullable ef<?, ?, ?> factory) {
    return EMPTY_FACTORY.equals(factory);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <Data, TResource, Transcode> ef<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    Bj key = getKey(dataClass, resourceClass, transcodeClass);
    final ef<Data, TResource, Transcode> result;
    synchronized (entries) {
      result = (ef<Data, TResource, Transcode>) entries.get(key);
    }
    // The key goes back for reuse only after the lookup, and the map never stores it, so the next
    // caller's a(...) call cannot change a map key.
    reusableKey.set(key);
    return result;
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable ef<?, ?, ?> factory) {
    synchronized (entries) {
      // A new Bj is needed here because the map keeps the key object, and the recycled key would
      // be changed under it.
      entries.put(
          new Bj(dataClass, resourceClass, transcodeClass),
          factory == null ? EMPTY_FACTORY : factory);
    }
  }
}
