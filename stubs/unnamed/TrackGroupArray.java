// Stand-in for ExoPlayer 2's TrackGroupArray under the name the app's player listeners give it (unnamed.TrackGroupArray); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class TrackGroupArray {
    private TrackGroupArray() {
    }
}
