/*
 * Sink that swallows written data: write skips byteCount bytes of the source so they count as
 * consumed, flush and close do nothing, and timeout returns the shared NoopTimeout.NONE.
 */
package unnamed;

import java.io.IOException;

/** A sink that has no effect. */
public final class DiscardSink implements DiscardSinkBase {

    @Override public void write(BufferStream source, long byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override public void flush() throws IOException {
    }

    @Override public NoopTimeout timeout() {
        return NoopTimeout.NONE;
    }

    @Override public void close() throws IOException {
    }
}
