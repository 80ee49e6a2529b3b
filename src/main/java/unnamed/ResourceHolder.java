/*
 * Wraps a resource together with its class, size and a recycle hook.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface ResourceHolder<T> {

    @NonNull
    Class<T> getResourceClass();

    @NonNull
    T get();

    int getSize();

    void recycle();

}
