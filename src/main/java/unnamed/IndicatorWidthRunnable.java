package unnamed;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Narrows each tab of a TabLayout to its title (so the indicator is as wide as the text) and puts
 * margin pixels on both sides. Runs once the tabs are laid out.
 */
public class IndicatorWidthRunnable implements Runnable {
    public final TabLayout tabs;
    public final int margin;

    public IndicatorWidthRunnable(TabLayout tabs, int margin) {
        this.tabs = tabs;
        this.margin = margin;
    }

    @Override
    public void run() {
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            int width = 0;
            if (tab instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) tab;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof TextView) {
                        TextView title = (TextView) group.getChildAt(j);
                        width = Math.max(width, (int) title.getPaint().measureText(title.getText().toString()));
                    }
                }
            }
            if (width == 0) {
                width = tab.getWidth();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.width = width;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
