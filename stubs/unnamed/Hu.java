// Stand-in for ExoPlayer 2's AdaptiveTrackSelection under the name the app's code gives it (unnamed.Hu);
// Hu.a is its Factory, which the stand-in track selector only takes.
package unnamed;

public class Hu {
    public static class a {
        public a(ov bandwidthMeter) {
        }
    }
}
