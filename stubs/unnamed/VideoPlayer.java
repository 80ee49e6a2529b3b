// Stand-in for ExoPlayer 2's Player.EventListener under the two other names the app's listeners give it
// (VideoPlayer.EventListener, VideoPlayer.StateListener): both are un.c with the callbacks the listeners
// override; the stand-in player only calls onPlayerStateChanged and onPlayerError.
package unnamed;

public interface VideoPlayer {

    interface EventListener extends un.c {
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onPositionDiscontinuity() {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onPlaybackEvent(int event) {
        }

        default void onModeEnabledChanged(boolean enabled) {
        }
    }

    interface StateListener extends un.c {
        default void onTimelineChanged(PlayerTimeline timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
        }

        default void onSeekProcessed() {
        }
    }
}
