/*
 * Turns raw byte arrays into ByteBuffers for a byte-array model loader and reports ByteBuffer as
 * its data class.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferDecoder implements ByteArrayModelLoader.Converter<ByteBuffer> {
    public final ByteArrayModelLoader.BufferFactory callback;

    public ByteBufferDecoder(ByteArrayModelLoader.BufferFactory callback) {
        this.callback = callback;
    }

    @Override
    public ByteBuffer decode(byte[] bytes) {
        // ByteBuffer.wrap shares the array, so later changes to bytes show in the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

}
