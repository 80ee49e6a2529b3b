package unnamed;

import android.annotation.TargetApi;
import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Each session from acquireSession is handed back through releaseSession. canAcquireSession
 * reports whether the given init data can be served.
 */
@TargetApi(16)
public interface DrmSessionManager<T extends CryptoInfo> {


  /**
   * @param playbackLooper The {@link Looper} of the player.
   * @param drmInitData DRM initialization data.
   * @return A {@link DrmSession} for the given data.
   */
  DrmSession<T> acquireSession(Looper playbackLooper, DrmInitData drmInitData);

  /**
   * @param session The session to release.
   */
  void releaseSession(DrmSession<T> session);

  /**
   * @param drmInitData The drm initialization data.
   * @return Whether a session can be acquired for the provided {@link DrmInitData}.
   */
  boolean canAcquireSession(DrmInitData drmInitData);

}
