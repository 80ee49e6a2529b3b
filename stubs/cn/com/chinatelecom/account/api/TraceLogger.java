// Stand-in for China Telecom account SDK (TraceLogger): where the SDK would log.
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable t);
}
