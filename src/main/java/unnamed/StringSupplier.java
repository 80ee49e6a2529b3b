/*
 * Supplies a string on demand; getValue may return null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface StringSupplier {
    @Nullable
    String getValue();
}
