// Stand-in for ExoPlayer 2's Timeline under the name the app's player listeners give it (unnamed.Timeline); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class Timeline {
    private Timeline() {
    }
}
