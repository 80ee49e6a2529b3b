package unnamed;

import android.view.ViewGroup;

import com.telrotro.andbase.AndBaseWebActivity;

/**
 * The web screen's deferred teardown (after the zoom controls have timed out): the WebView leaves
 * its parent and is destroyed.
 */
public class WebDestroyTask implements Runnable {
    public final AndBaseWebActivity activity;

    public WebDestroyTask(AndBaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView == null) {
            return;
        }
        if (activity.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) activity.webView.getParent()).removeView(activity.webView);
        }
        activity.webView.destroy();
    }
}
