/*
 * Base component registrar whose registerComponents adds nothing, leaving any registration to
 * subclasses that override it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class EmptyGlideModule implements ComponentRegistrar {
    public EmptyGlideModule() {
        super();
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull GlideInstance glide, @NonNull Registry registry) {
    }
}
