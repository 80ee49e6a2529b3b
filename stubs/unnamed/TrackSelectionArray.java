// Stand-in for ExoPlayer 2's TrackSelectionArray under the name the app's player listeners give it (unnamed.TrackSelectionArray); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class TrackSelectionArray {
    private TrackSelectionArray() {
    }
}
