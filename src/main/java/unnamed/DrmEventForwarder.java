/*
 * Adapts platform MediaDrm event callbacks to MediaDrmApi.EventListener. It replaces the framework
 * MediaDrm argument with the PlatformMediaDrm wrapper given at construction and passes the session
 * id, event, extra and data through unchanged.
 */
package unnamed;

import android.media.MediaDrm;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Forwards drm events to a provided listener.
 */
public class DrmEventForwarder implements MediaDrm.OnEventListener {

    public final PlatformMediaDrm session;
    public final MediaDrmApi.EventListener listener;

    public DrmEventForwarder(PlatformMediaDrm session, MediaDrmApi.EventListener eventListener) {
        this.session = session;
        listener = eventListener;
    }

    @Override
    public void onEvent(
            @NonNull MediaDrm md, @Nullable byte[] sessionId, int event, int extra, byte[] data) {
      listener.onEvent(session, sessionId, event, extra, data);
    }
}
