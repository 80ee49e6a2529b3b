/*
 * Copies byte ranges between a FileChannel and a BufferStream in chunks of at most 8192 bytes,
 * using positional channel calls that leave the channel's own position untouched. One array backs
 * byteBuffer, so stream calls use the array and channel calls the wrapper; each chunk sets the
 * limit and clear resets it. Because that buffer is shared, one instance must not run two
 * transfers at once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileChannelCopier {
    public static final int BUFFER_SIZE = 8192;

    public final FileChannel channel;
    public final byte[] buffer = new byte[BUFFER_SIZE];
    public final ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

    public FileChannelCopier(FileChannel channel) {
        this.channel = channel;
    }

    public void transferTo(final long offset, final BufferStream out, final long length) throws IOException {
        long position = offset;
        long remainingBytes = length;

        if (remainingBytes < 0) {
            throw new IndexOutOfBoundsException();
        }

        // 循环读取直到长度达到。
        while (remainingBytes > 0L) {
            int bytesRead = 0;
            try {
                ((Buffer) byteBuffer).limit((int) Math.min(BUFFER_SIZE, remainingBytes));
                int numRead = channel.read(byteBuffer, position);
                if (numRead == -1)
                    throw new EOFException();

                // After the read the buffer position equals the bytes actually read, which can be
                // fewer than the limit.
                bytesRead = byteBuffer.position();

                out.write(buffer, 0, bytesRead);
            } finally {
                ((Buffer) byteBuffer).clear();
            }
            position += bytesRead;
            remainingBytes -= bytesRead;
        }
    }

    public void transferFrom(long offset, BufferStream in, long length) throws IOException {
        long remainingBytes = length;
        if (remainingBytes < 0 || remainingBytes > in.size()) {
            throw new IndexOutOfBoundsException();
        }

        // 循环直到所有写操作完成。
        while (remainingBytes > 0L) {
            try {
                int numToRead = (int) Math.min(BUFFER_SIZE, remainingBytes);
                in.read(buffer, 0, numToRead);
                ((Buffer) byteBuffer).limit(numToRead);

                // A positional write can take fewer bytes than offered, so it repeats, moving
                // offset by each result, until the buffer is drained.
                do {
                    offset += channel.write(byteBuffer, offset);
                } while (byteBuffer.hasRemaining());

                remainingBytes -= numToRead;
            } finally {
                ((Buffer) byteBuffer).clear();
            }
        }
    }
}
