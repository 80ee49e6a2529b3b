// The carrier listeners' logger, the same
// output as com.g.bratanix.util.Logger.
package com.g.bratanix.log;

public final class Logger {

    public static void log(String msg) {
        com.g.bratanix.util.Logger.log(msg);
    }

    public static void log(String tag, String msg) {
        com.g.bratanix.util.Logger.log(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        com.g.bratanix.util.Logger.log(tag, msg, t);
    }
}
