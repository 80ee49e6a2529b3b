// Quiet close of a stream.
package com.g.bratanix.applist;

import java.io.Closeable;

public final class StreamCloser {

    public static void close(Closeable closeable) {
        com.g.bratanix.util.IoUtils.close(closeable);
    }
}
