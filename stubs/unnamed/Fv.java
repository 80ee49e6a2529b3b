// Stand-in for ExoPlayer 2's CacheDataSourceFactory under the other name the video views give it
// (unnamed.Fv), over an unnamed.qv upstream.
package unnamed;

public class Fv extends CacheDataSourceFactory {
    public Fv(CacheStorage cache, qv upstream) {
        super(cache, null);
    }
}
