/*
 * Trade callback that only logs whether opening the Taobao trade page succeeded or failed, tagging
 * each log with the stored type and id.
 */
package unnamed;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.telrotro.andbase.utils.log.KLog;

public final class TaobaoJumpCallback implements AlibcTradeCallback {
    public final String finalType;
    public final String id;

    public TaobaoJumpCallback(String finalType, String id) {
        this.finalType = finalType;
        this.id = id;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure code and message are not logged; only type and id, joined by three
        // underscores.
        KLog.e("跳转淘宝失败", finalType + "___" + id);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        KLog.i("跳转淘宝成功", finalType + "___" + id);
    }
}
