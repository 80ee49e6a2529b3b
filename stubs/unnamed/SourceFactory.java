// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory (unnamed.SourceFactory): carries the user agent;
// create() gives the data source, which here is the factory itself (unnamed.CacheHelper reads over HTTP with it).
package unnamed;

public class SourceFactory {
    public final String userAgent;

    public SourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    public SourceFactory create() {
        return this;
    }
}
