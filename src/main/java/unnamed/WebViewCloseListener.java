/*
 * Finishes the web view activity on click, closing the screen instead of going back within the
 * page.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.WebViewActivity;

/**
 * 关闭
 */
public class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
