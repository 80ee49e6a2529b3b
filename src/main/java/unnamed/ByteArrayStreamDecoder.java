/*
 * Reader that turns a byte array into an InputStream for ParserHost and reports InputStream as its
 * data class; the stored source is not read by these methods.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayStreamDecoder implements ParserHost.Reader<InputStream> {
    public final ParserHost.Source source;

    public ByteArrayStreamDecoder(ParserHost.Source source) {
        this.source = source;
    }

    @Override
    public InputStream parse(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
