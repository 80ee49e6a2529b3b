// Stand-in for ExoPlayer 2's DefaultBandwidthMeter under the name the app's code gives it (unnamed.ov).
package unnamed;

public class ov {
}
