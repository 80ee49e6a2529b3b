package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * The source of a ProgressResponseBody: counts the bytes read and tells the body's listener how many
 * of the content length have come.
 */
public class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody body;
    public long totalRead;

    public ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        if (read != -1) {
            totalRead += read;
        }
        if (ProgressResponseBody.getListener(body) != null) {
            ProgressResponseBody.getListener(body).onProgress(totalRead,
                    ProgressResponseBody.getResponseBody(body).contentLength());
        }
        return read;
    }
}
