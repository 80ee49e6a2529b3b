/*
 * Forwards the Unicom login SDK's trace output to the app Logger under the tag uniaccount,
 * prefixing each message with the SDK's tag, as in tag:message. error and warn pass the throwable
 * along; info, debug and verbose log the text alone.
 */
package com.g.bratanix.carrierauth;

import com.g.bratanix.util.Logger;
import com.unicom.xiaowo.login.TraceLogger;

public final class UniAccountLogger implements TraceLogger {
    public String tag = "uniaccount";
    public final TokenCache owner;

    public UniAccountLogger(TokenCache owner) {
        this.owner = owner;
    }

    @Override
    public final void error(String tag, String message, Throwable error) {
        Logger.log(this.tag, tag + ":" + message, error);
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

    @Override
    public final void verbose(String tag, String message) {
        Logger.log(this.tag, tag + ":" + message);
    }
}
