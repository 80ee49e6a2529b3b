/*
 * Base feature whose attach step does nothing with the context or builder, and which reports
 * itself enabled unless a subclass overrides isEnabled.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class AbstractFeature extends EmptyGlideModule implements FeatureListener {

    @Override
    public void attach(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Do nothing.
    }

    public boolean isEnabled() {
        return true;
    }
}
