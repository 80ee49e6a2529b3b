// Stand-in for ExoPlayer 2's PlaybackParameters under the name the app's player listeners give it (unnamed.PlaybackParameters); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class PlaybackParameters {
    private PlaybackParameters() {
    }
}
