package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.draratra.uisdk.activity.AliSdkNativeActivity;
import com.draratra.uisdk.utils.AlicJumpUtil;

/**
 * Runs shortly after the native-flow page opens: hands its link (extra "url") to the trade SDK to
 * open in the Taobao app, falling back to this page's web view, with the saved taoke pid.
 */
public class NativeDelayedLoadRunnable implements Runnable {
    public final AliSdkNativeActivity activity;

    public NativeDelayedLoadRunnable(AliSdkNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        String url = activity.getIntent().getStringExtra("url");
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        showParams.setDegradeUrl(url);
        String pid = AlicJumpUtil.getPid(AlicJumpUtil.AlicJumpType.Url);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid, "YOUR_SUB_PID", "YOUR_UNION_ID");
        taokeParams.setPid(pid);
        AlibcTrade.openByUrl(activity, "", url, AliSdkNativeActivity.getWebView(activity), new WebViewClient(),
                new WebChromeClient(), showParams, taokeParams, activity.headers, new UrlCallback(url));
    }
}
