/*
 * Holds a list of Glide image header parsers in insertion order, with both adding and reading done
 * under the registry's lock.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList<>();

    /**
     * Returns the registry's own list rather than a copy, so later addParser calls show up in a
     * list obtained earlier.
     */
    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        return this.parsers;
    }

    public synchronized void addParser(@NonNull ImageHeaderParser imageHeaderParser) {
        this.parsers.add(imageHeaderParser);
    }
}
