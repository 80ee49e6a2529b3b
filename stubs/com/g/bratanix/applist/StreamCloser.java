// Stand-in for the missing part of the one-login SDK: quiet close of a stream.
package com.g.bratanix.applist;

import java.io.Closeable;

public final class StreamCloser {

    public static void close(Closeable closeable) {
        com.g.bratanix.util.IoUtils.close(closeable);
    }
}
