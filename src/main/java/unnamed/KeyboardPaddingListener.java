/*
 * Global-layout listener that sets the content view's bottom padding to basePaddingBottom plus
 * Bb.a(window), only when Bb.b(window) differs from the value stored in lastHeight[0]; the other
 * three paddings are kept.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int[] lastHeight;
    public final int basePaddingBottom;
    public final View contentView;
    public final Window window;

    public KeyboardPaddingListener(Window window, int[] iArr, View view, int i) {
        this.window = window;
        lastHeight = iArr;
        contentView = view;
        basePaddingBottom = i;
    }

    @Override
    public void onGlobalLayout() {
        int height = Bb.b(window);
        if (lastHeight[0] != height) {
            View view = contentView;
            view.setPadding(view.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), this.basePaddingBottom + Bb.a(window));
            // The one-element array is updated in place, so whoever passed it in sees the stored
            // value too.
            lastHeight[0] = height;
        }
    }
}
