/*
 * ResourceDecoder whose handles method accepts every file and whose decode wraps the file itself
 * in a FileResource, ignoring width, height and options.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.File;

public class FileLoader implements ResourceDecoder<File, File> {
    @Override
    public ResourceHolder<File> decode(@NonNull File file, int width, int height, @NonNull RequestOptions options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull RequestOptions options) {
        return true;
    }
}
