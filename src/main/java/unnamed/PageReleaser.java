package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Frees a destroyed page's views: the content tree is taken out of the window, so the views,
 * their listeners and bitmaps no longer stay reachable through the window after the page is gone.
 */
public class PageReleaser {
    public final Activity activity;

    public PageReleaser(Activity activity) {
        this.activity = activity;
    }

    public static PageReleaser with(Activity activity) {
        return new PageReleaser(activity);
    }

    public void release() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View content = activity.getWindow().peekDecorView();
        content = content == null ? null : content.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).removeAllViews();
        }
    }
}
