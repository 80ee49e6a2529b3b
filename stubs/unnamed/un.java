// Stand-in for ExoPlayer 2's Player under the name the app's code gives it (unnamed.un, obfuscated); un.c is
// Player.EventListener. unnamed.Dn calls onPlayerStateChanged and onPlayerError.
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface un {

    interface c {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
