// Stand-in for the other ExoPlayer 2 media source the live video view builds (unnamed.nt): like unnamed.Dr,
// the address of the media. nt.a is its Factory; a(uri, handler, listener) creates the source.
package unnamed;

import android.net.Uri;

public class nt extends Dr {
    nt(Uri uri) {
        super(uri);
    }

    public static class a {
        public a(ExtractorDataSourceFactory dataSourceFactory) {
        }

        public nt a(Uri uri, Object eventHandler, Object eventListener) {
            return new nt(uri);
        }
    }
}
