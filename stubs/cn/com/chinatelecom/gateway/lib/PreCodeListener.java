// Stand-in for China Telecom gateway SDK (PreCodeListener): the JSON text of a number-check result.
package cn.com.chinatelecom.gateway.lib;

public interface PreCodeListener {
    void onResult(String result);
}
