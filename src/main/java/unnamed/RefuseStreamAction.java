/*
 * Stream error handler whose onRefused ends each stream it receives right away with OkHttp's
 * HTTP/2 REFUSED_STREAM code, which in HTTP/2 tells the peer that the stream was not processed.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class RefuseStreamAction extends StreamConnection.StreamErrorHandler {
    /** Rejects every incoming stream with REFUSED_STREAM. */
    @Override public void onRefused(StreamContext stream) throws IOException {
        stream.close(ErrorCode.REFUSED_STREAM);
    }
}
