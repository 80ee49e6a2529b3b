/*
 * Creates a loader that wraps the given object itself. getDataClass is not supported and always
 * throws UnsupportedOperationException.
 */
package unnamed;

import android.support.annotation.NonNull;

public class ObjectLoaderFactory implements ModelLoader.ModelLoaderFactory<Object> {
    @NonNull
    @Override
    public ModelLoader<Object> create(@NonNull Object object) {
        return new LoaderRegistry.ObjectModelLoader(object);
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
