/*
 * Forwards CtAuth trace messages to the app Logger under the fixed tag CT, prefixing the SDK's
 * tag, so warn("Net", "x", e) logs "Net:x" with e; info and debug log the text alone.
 */
package com.g.bratanix.carrierauth;

import cn.com.chinatelecom.account.api.TraceLogger;

import com.g.bratanix.util.Logger;

public final class CtLogger implements TraceLogger {
    public String tag = "CT";
    public final CtAuthManager owner;

    public CtLogger(CtAuthManager owner) {
        this.owner = owner;
    }

    @Override
    public final void warn(String tag, String message, Throwable error) {
        Logger.log(this.tag, tag + ":" + message, error);
    }

    @Override
    public final void info(String tag, String message) {
        Logger.log(this.tag, tag + ":" + message);
    }

    @Override
    public final void debug(String tag, String message) {
        Logger.log(this.tag, tag + ":" + message);
    }
}
