// Quiet close of streams and cursors.
package com.g.bratanix.util;

import java.io.Closeable;

public final class IoUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
