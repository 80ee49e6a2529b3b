// Stand-in for China Telecom account SDK (CtSetting): timeouts of a request (ms).
package cn.com.chinatelecom.account.api;

public class CtSetting {
    public int connTimeout;
    public int readTimeout;
    public int totalTimeout;

    public void setConnTimeout(int ms) {
        connTimeout = ms;
    }

    public void setReadTimeout(int ms) {
        readTimeout = ms;
    }

    public void setTotalTimeout(int ms) {
        totalTimeout = ms;
    }
}
