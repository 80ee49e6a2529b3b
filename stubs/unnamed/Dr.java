// Stand-in for ExoPlayer 2's ExtractorMediaSource under the name the app's code gives it (unnamed.Dr): the
// address of the media that unnamed.Dn plays. Dr.c is its Factory; a(uri) is createMediaSource.
package unnamed;

import android.net.Uri;

public class Dr {
    public final Uri uri;

    Dr(Uri uri) {
        this.uri = uri;
    }

    /** The data source factory (cache) is taken but not used: the stand-in player reads the address itself. */
    public static class c {
        public c(CacheDataSourceFactory dataSourceFactory) {
        }

        public Dr a(Uri uri) {
            return new Dr(uri);
        }
    }
}
