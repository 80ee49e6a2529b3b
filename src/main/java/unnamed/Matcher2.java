/*
 * A one-method test of whether an object, possibly null, matches.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface Matcher2 {
  boolean matches(@Nullable final Object pattern);
}
