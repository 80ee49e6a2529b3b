// Stand-in for ExoPlayer 2's DataSpec (unnamed.DataSpec): an address and the byte range to read
// (length -1 reads to the end).
package unnamed;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;

    public DataSpec(Uri uri) {
        this(uri, 0, -1, null);
    }

    public DataSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
    }
}
