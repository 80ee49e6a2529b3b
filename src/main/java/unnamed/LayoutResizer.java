/*
 * Runnable that gives both header background views of JDHomeActivity the same height, computed
 * from the placeholder view's position and size plus the status bar view's height.
 */
package unnamed;

import android.view.ViewGroup;

import com.draratra.uisdk.activity.others.JDHomeActivity;

public class LayoutResizer implements Runnable {

    public final JDHomeActivity activity;

    public LayoutResizer(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Placeholder top 200, placeholder height 100 and status bar height 60 give 360 pixels;
        // these values come from layout, so this must run after the views are laid out.
        int HEIGHT = JDHomeActivity.getPlaceholderView(this.activity).getTop()
                + JDHomeActivity.getPlaceholderView(this.activity).getHeight()
                + JDHomeActivity.getStatusBarView(this.activity).getHeight();

        ViewGroup.LayoutParams headerLayout = JDHomeActivity.getHeaderBg(this.activity).getLayoutParams();
        headerLayout.height = HEIGHT;
        JDHomeActivity.getHeaderBg(this.activity).setLayoutParams(headerLayout);

        ViewGroup.LayoutParams header2Layout = JDHomeActivity.getHeaderBg2(this.activity).getLayoutParams();
        header2Layout.height = HEIGHT;
        JDHomeActivity.getHeaderBg2(this.activity).setLayoutParams(header2Layout);
    }
}
