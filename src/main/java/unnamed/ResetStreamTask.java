/*
 * Task that writes a stream reset for one stream id with the given error code on the connection.
 * The format and args are passed to NamedRunnable.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class ResetStreamTask extends NamedRunnable {
    public final ErrorCode errorCode;
    public final Http2Connection connection;
    public final int streamId;

    public ResetStreamTask(final Http2Connection connection, final String format, final Object[] args, final int streamId, final ErrorCode errorCode) {
        super(format, args);

        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public void execute() {
        try {
            // An IOException from the write is swallowed, so a failed write ends the task without
            // any report.
            this.connection.writeSynReset(this.streamId, this.errorCode);
        } catch (final IOException e) {
            // Do nothing.
        }
    }
}
