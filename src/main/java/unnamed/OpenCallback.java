package unnamed;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;
import com.telrotro.andbase.utils.log.KLog;

/** Result of opening a link in the Taobao web page: when the SDK cannot open it, the page loads it itself. */
public class OpenCallback implements AlibcTradeCallback {
    public final AliSdkWebViewProxyActivity activity;
    public final String url;

    public OpenCallback(AliSdkWebViewProxyActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        KLog.i("AliSdkWebViewProxy", "opened " + url);
    }

    @Override
    public void onFailure(int code, String msg) {
        KLog.e("AliSdkWebViewProxy", code + " " + msg + " " + url);
        if (AliSdkWebViewProxyActivity.getWebView(activity) != null) {
            AliSdkWebViewProxyActivity.getWebView(activity).loadUrl(url);
        }
    }
}
