/*
 * Declares player operations: preparing with renderers, a config and an event listener, seeking at
 * a speed, querying state, pausing and releasing.
 */
package unnamed;

public interface PlayerControl {
    void prepare();

    void prepareSource(Renderer[] renderers, RendererConfig config, PlayerEventListener eventListener);

    boolean seekTo(long positionMs, float speed);

    boolean seekToAccurate(long positionMs, float speed, boolean mute);

    boolean isPlaying();

    long getPosition();

    TrackInfo getTrackInfo();

    void pause();

    void release();
}
