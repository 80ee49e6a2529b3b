// Stand-in for China Unicom login SDK (ResultListener): the JSON text of a result.
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
