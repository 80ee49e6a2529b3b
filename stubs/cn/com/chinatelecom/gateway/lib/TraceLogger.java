// Stand-in for China Telecom gateway SDK (TraceLogger): where the SDK would log.
package cn.com.chinatelecom.gateway.lib;

public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg, Throwable t);

    void error(String tag, String msg, Throwable t);
}
