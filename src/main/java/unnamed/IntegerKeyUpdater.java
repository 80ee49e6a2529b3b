/*
 * Feeds a cache key and an Integer value into a MessageDigest. The value goes in as four
 * big-endian bytes, ByteBuffer's default order. For example, 1 adds 00 00 00 01 after the key
 * bytes.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntegerKeyUpdater implements Option.CacheKeyUpdater<Integer> {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override
    public void updateDigest(@NonNull byte[] bArr, @NonNull Integer num, @NonNull MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even the key bytes.
        if (num != null) {
            messageDigest.update(bArr);
            // The one 4-byte buffer is shared by all calls, so it is locked. Its position is reset
            // because putInt advances it, and a second putInt without the reset would overflow the
            // buffer.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putInt(num.intValue()).array());
            }
        }
    }
}
