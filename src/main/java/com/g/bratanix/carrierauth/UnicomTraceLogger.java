package com.g.bratanix.carrierauth;

import com.unicom.xiaowo.login.TraceLogger;

public final class UnicomTraceLogger implements TraceLogger {
    public final CarrierAuthManager session;

    /**
     * Mutable, and read on each call, so changing it affects every later log line written through
     * this instance.
     */
    public String tag = "uniaccount";

    public UnicomTraceLogger(CarrierAuthManager session) {
        this.session = session;
    }

    @Override
    public final void debug(String arg1, String arg2) {
        com.g.bratanix.log.Logger.log(this.tag, arg1 + ":" + arg2);
    }

    @Override
    public final void error(String str, String errText, Throwable throwable) {
        com.g.bratanix.log.Logger.log(this.tag, str + ":" + errText, throwable);
    }

    @Override
    public final void info(String arg1, String arg2) {
        com.g.bratanix.log.Logger.log(this.tag, arg1 + ":" + arg2);
    }

    @Override
    public final void verbose(String arg1, String arg2) {
        com.g.bratanix.log.Logger.log(this.tag, arg1 + ":" + arg2);
    }

    @Override
    public final void warn(String arg1, String arg2, Throwable throwable) {
        com.g.bratanix.log.Logger.log(this.tag, arg1 + ":" + arg2, throwable);
    }
}
