// Stand-in for China Telecom account SDK (ResultListener): the JSON text of a result.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
