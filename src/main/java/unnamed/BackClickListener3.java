package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;

/** "关闭" of the Taobao web page: closes the screen. */
public class BackClickListener3 implements View.OnClickListener {
    public final AliSdkWebViewProxyActivity activity;

    public BackClickListener3(AliSdkWebViewProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
