package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;

/** The back arrow of the Taobao web page: one page back, or closes the screen on the first page. */
public class CloseClickListener2 implements View.OnClickListener {
    public final AliSdkWebViewProxyActivity activity;

    public CloseClickListener2(AliSdkWebViewProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
