/*
 * A FileFilter that accepts every path, so any listing it filters keeps every entry.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class AcceptAllFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return true;
    }
}
