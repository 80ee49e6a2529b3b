// Settings of the SMS code auto-read.
package com.g.bratanix.sms;

public final class SmsConfig {
    /** How SmsCodeManager listens: Mode.RECEIVER, Mode.OBSERVER or Mode.BOTH. */
    public static int mode = Mode.BOTH;
    public static boolean enabled;
    /** Stop listening once a code was read. */
    public static boolean autoStop = true;
    /** Only messages younger than this (ms) are read. */
    public static long timeWindow = 15 * 60 * 1000L;

    public static final class Mode {
        public static final int RECEIVER = 1;
        public static final int OBSERVER = 2;
        public static final int BOTH = 3;

        public static int[] values() {
            return new int[]{RECEIVER, OBSERVER, BOTH};
        }
    }
}
