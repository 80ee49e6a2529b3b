/*
 * Holds a fixed list of cues, either one cue or none in EMPTY, active from time 0 onward. There is
 * a single event time, 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class UnseekableSeekMap implements SeekMap {
    public static final UnseekableSeekMap EMPTY = new UnseekableSeekMap();
    public final List<Cue> cues;

    @Override
    public int getTrackCount() {
        return 1;
    }

    public UnseekableSeekMap(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public UnseekableSeekMap() {
        this.cues = Collections.emptyList();
    }

    @Override
    public long getTimeUs(int i) {
        Assertions.checkArgument(i == 0);
        return 0;
    }

    /**
     * Times before 0 return index 0, the only event; any later time returns -1, meaning no next
     * event.
     */
    @Override
    public int getNextIndex(long j) {
        return j < 0 ? 0 : -1;
    }

    /**
     * Example: getCues(-1) returns an empty list and getCues(0) returns the stored cues; EMPTY
     * returns none at any time.
     */
    @Override
    public List<Cue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }
}
