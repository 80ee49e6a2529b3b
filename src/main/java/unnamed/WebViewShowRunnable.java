/*
 * Makes the web view activity's share image visible; as a Runnable, it can be handed off to run
 * later.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;

public class WebViewShowRunnable implements  Runnable {
    public final WebViewActivity activity;
    public WebViewShowRunnable(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        WebViewActivity.getShareImage(activity).setVisibility(View.VISIBLE);
    }
}
