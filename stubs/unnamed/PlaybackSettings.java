// Stand-in for ExoPlayer 2's PlaybackParameters under the name the app's player listeners give it (unnamed.PlaybackSettings); the
// stand-in player never passes one (only the listeners' parameter types need it).
package unnamed;

public final class PlaybackSettings {
    private PlaybackSettings() {
    }
}
