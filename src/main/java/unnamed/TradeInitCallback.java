/*
 * Receives the outcome of Alibaba Baichuan trade SDK initialization and prints either a success
 * line or the failure code and message to standard output.
 */
package unnamed;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * 初始化结果回调
 */
public final class TradeInitCallback implements AlibcTradeInitCallback {

    @Override
    public void onFailure(int code, String msg) {
        System.out.println("初始化失败,错误码="+code+" / 错误消息="+msg);
    }

    @Override
    public void onSuccess() {
        System.out.println("AlibcTradeSDK初始化成功===================");
    }
}
