/*
 * Supplies the open, close and data-class hooks that AssetPathFetcher declares, for assets read as
 * a ParcelFileDescriptor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import java.io.IOException;

public class AssetFdFetcher extends AssetPathFetcher<ParcelFileDescriptor> {
    public AssetFdFetcher(AssetManager manager, String path) {
        super(manager, path);
    }

    @Override
    public ParcelFileDescriptor openResource(AssetManager manager, String path) throws IOException {
        // AssetManager.openFd works only for assets stored uncompressed in the package; a
        // compressed asset makes it throw an IOException, which propagates to the caller.
        return manager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public void closeResource(ParcelFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
