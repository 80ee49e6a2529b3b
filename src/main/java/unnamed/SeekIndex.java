package unnamed;

/**
 * Defines seek points into media in terms of time and corresponding stream positions.
 */
public interface SeekIndex {

    int UNSET = -1;

    /**
     * Returns whether seeking is supported.
     */
    boolean isSeekable();

    /**
     * Returns the duration of the stream in microseconds.
     */
    long getDurationUs();

    /**
     * Returns the offset index of time.
     *
     * @param timeUs The time in microseconds.
     * @return the offset index of time
     */
    int getIndexOfTime(long timeUs);

    /**
     * Returns the time of the index offset.
     *
     * @param index The offset index.
     * @return The time of index offset.
     */
    long getTimeUs(long index, long durationUs);

    /**
     * Obtains {@link SeekPositions} for a specified seek time in microseconds.
     *
     * @param timeUs The seek time in microseconds.
     * @return The corresponding {@link SeekPositions}.
     */
    SeekPositions getSeekPoints(long timeUs);

    /**
     * Returns the stream position for a given time.
     *
     * @param timeUs The time in microseconds.
     * @return The position in the stream in bytes.
     */
    long getPosition(long timeUs);

    /**
     * Returns the seek position.
     *
     * @param timeUs The time in microseconds.
     * @param durationUs The duration in microseconds.
     * @return the seek position
     */
    long getSeekPosition(long timeUs, long durationUs);

}
