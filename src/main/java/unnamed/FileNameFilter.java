/*
 * Filename filter that ignores the directory and accepts a name when FileNameMatcher.matches
 * returns true.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return FileNameMatcher.matches(filename);
    }
}
