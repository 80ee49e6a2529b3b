/*
 * A playback renderer contract in the style of ExoPlayer. A renderer is enabled with formats, a
 * stream and a position, started, called through render with the current playback position, then
 * stopped and disabled. getState reports one of the three STATE_ constants.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface Renderer extends vn.b {

  /**
   * The three states are ordered 0, 1, 2 from disabled through enabled to started.
   */
  int STATE_DISABLED = 0;

  int STATE_ENABLED = 1;

  int STATE_STARTED = 2;

  void start() throws ExoPlaybackException;

  /**
   * Replaces the stream being read, with new formats and a time offset in microseconds.
   */
  void replaceStream(Format[] formats, Sr stream, long offsetUs)
      throws ExoPlaybackException;

  void stop() throws ExoPlaybackException;

  Sr getStream();

  boolean hasReadStreamToEnd();

  void setCurrentPosition(long positionUs) throws ExoPlaybackException;

  /**
   * Both arguments are in microseconds: the playback position and the elapsed real time.
   */
  void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

  boolean isReady();

  boolean isEnded();

  gw getMediaClock();

  int getState();

  void enable(zn configuration, Format[] formats, Sr stream, long positionUs, boolean joining, long offsetUs)
      throws ExoPlaybackException;

  boolean isStreamFinal();

  void disable();

  int getTrackType();

  void markStreamFinal();

  void maybeThrowStreamError() throws IOException;

  yn getCapabilities();

  void setIndex(int index);

}
