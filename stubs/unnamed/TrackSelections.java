// Stand-in for ExoPlayer 2's TrackSelectionArray under the name the app's player listeners give it (unnamed.TrackSelections); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class TrackSelections {
    private TrackSelections() {
    }
}
