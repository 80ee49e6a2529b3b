package unnamed;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.telrotro.andbase.utils.log.KLog;

/** Result of opening a Taobao link through the trade SDK: logged with the link. */
public class UrlCallback implements AlibcTradeCallback {
    public final String url;

    public UrlCallback(String url) {
        this.url = url;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        KLog.i("跳转淘宝成功", url);
    }

    @Override
    public void onFailure(int code, String msg) {
        KLog.e("跳转淘宝失败", code + "___" + msg + "___" + url);
    }
}
