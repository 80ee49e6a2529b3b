package unnamed;

import java.io.IOException;

/**
 * A period of media whose tracks are prepared, selected and loaded.
 */
public interface PlaybackPeriod extends SequentialLoader {

    /**
     * Listener for {@link PlaybackPeriod} events.
     */
    interface Callback extends SequentialLoader.Listener<PlaybackPeriod> {

        /**
         * Invoked when preparation completes.
         *
         * @param mediaPeriod The prepared {@link PlaybackPeriod}.
         */
        void onPrepared(PlaybackPeriod mediaPeriod);
    }

    /**
     * Prepares the period for loading and selecting tracks.
     *
     * @param callback Callback to receive updates from the period.
     * @param positionUs The position in microseconds to start loading media from.
     */
    void prepare(Callback callback, long positionUs);

    /**
     * Throws an {@link IOException} if there is an error preparing the period or its media.
     */
    void maybeThrowPrepareError() throws IOException;

    /**
     * Returns the track groups of the period.
     */
    TrackGroupList getTrackGroups();

    /**
     * Performs a track selection.
     *
     * @param selections The track selections for each renderer.
     * @param mayRetainStreamFlags Flags indicating whether the existing stream may be retained for each selection.
     * @param streams The existing streams.
     * @param streamResetFlags Will be populated to indicate which streams have been replaced.
     * @param positionUs The current playback position in microseconds.
     * @return The actual position at which the tracks were enabled.
     */
    long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags,
                      TrackStream[] streams, boolean[] streamResetFlags, long positionUs);

    /**
     * Discards buffered media up to the specified position.
     *
     * @param positionUs The position in microseconds.
     * @param toKeyframe Whether to discard only up to the keyframe before or at the position.
     */
    void discardBuffer(long positionUs, boolean toKeyframe);

    /**
     * Attempts to read a discontinuity.
     *
     * @return The position of the discontinuity in microseconds.
     */
    long readDiscontinuity();

    /**
     * Returns an estimate of the position up to which data is buffered for the enabled tracks.
     */
    @Override
    long getBufferedPositionUs();

    /**
     * Attempts to seek to the specified position in microseconds.
     *
     * @param positionUs The seek position in microseconds.
     * @return The actual position to which the seek was made, in microseconds.
     */
    long seekToUs(long positionUs);

    /**
     * Returns the position to which a seek should be made for the given seek parameters.
     *
     * @param positionUs The position to which to seek in microseconds.
     * @param seekParameters The {@link SeekParams} that are used to adjust the seek.
     * @return The actual position to which the seek should be made, in microseconds.
     */
    long getAdjustedSeekPositionUs(long positionUs, SeekParams seekParameters);

    @Override
    long getNextLoadPositionUs();

    /**
     * Attempts to continue loading.
     *
     * @param positionUs The current playback position in microseconds.
     */
    @Override
    boolean continueLoading(long positionUs);

    /**
     * Lets the period re-evaluate its buffering state.
     *
     * @param positionUs The current playback position in microseconds.
     */
    @Override
    void reevaluateBuffer(long positionUs);
}
