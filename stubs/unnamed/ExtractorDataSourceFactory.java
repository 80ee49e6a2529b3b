// Stand-in for the ExoPlayer 2 data source factory the live video view wraps its unnamed.qv in
// (unnamed.ExtractorDataSourceFactory); the stand-in player opens the address itself.
package unnamed;

public class ExtractorDataSourceFactory {
    public final qv upstream;

    public ExtractorDataSourceFactory(qv upstream) {
        this.upstream = upstream;
    }
}
