package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 一个忽略所有内容并不做任何处理的输出流。
 *
 */
public final class DiscardOutputStream extends OutputStream {
    /**
     * {@inheritDoc} 丢弃写入的字节。
     */
    @Override
    public void write(int i) throws IOException {}
}
