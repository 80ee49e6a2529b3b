/*
 * Global layout listener that reports the window's visible height whenever it changes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    /**
     * A one-element array shared with the creator, so the last height persists between calls and
     * can be set from outside.
     */
    public final int[] lastHeights;
    public final SoftKeyboardHelper.OnHeightChangedListener callback;

    public SoftKeyboardListener(Window window, int[] lastHeights, SoftKeyboardHelper.OnHeightChangedListener callback) {
        this.window = window;
        this.lastHeights = lastHeights;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        int height = SoftKeyboardHelper.getVisibleHeight(this.window);
        // For example, if the stored height is 1200 and the new one is 700, the callback receives
        // 700 and 700 is stored; a later layout at 700 reports nothing.
        if(this.lastHeights[0] != height) {
            this.callback.onHeightChanged(height);
            this.lastHeights[0] = height;
        }

    }
}
