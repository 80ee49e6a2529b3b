// Stand-in for ExoPlayer 2's TrackGroupArray under the name the app's player listeners give it (unnamed.TrackGroups); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class TrackGroups {
    private TrackGroups() {
    }
}
