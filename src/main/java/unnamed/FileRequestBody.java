/*
 * Request body that reports the file's current length and the given media type, and streams the
 * file's bytes into the sink when written.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

public final class FileRequestBody extends RequestBody {
    public final File file;
    public final MediaType mediaType;

    public FileRequestBody(final MediaType mediaType, final File file) {
        super();

        this.mediaType = mediaType;
        this.file = file;
    }


    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(this.file);
            sink.writeAll(source);
        } finally {
            // This runs after success and after failure alike, so the file source is closed even
            // when writeAll throws.
            Util.closeQuietly(source);
        }
    }
}
