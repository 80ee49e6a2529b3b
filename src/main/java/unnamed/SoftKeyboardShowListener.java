package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telrotro.andbase.utils.KeyBoardUtil;

/**
 * Tells whether the soft keyboard shows: it does when more than a quarter of the window is hidden below the
 * visible frame. Reports only changes.
 */
public class SoftKeyboardShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public final KeyBoardUtil.OnSoftKeyWordShowListener listener;
    public Boolean lastShown;

    public SoftKeyboardShowListener(View contentView, KeyBoardUtil.OnSoftKeyWordShowListener listener) {
        this.contentView = contentView;
        this.listener = listener;
    }

    /** The height of the window hidden below the visible frame, in pixels. */
    public static int hiddenHeight(View view) {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        return view.getRootView().getHeight() - frame.bottom;
    }

    @Override
    public void onGlobalLayout() {
        boolean shown = hiddenHeight(contentView) > contentView.getRootView().getHeight() / 4;
        if (lastShown == null || lastShown != shown) {
            lastShown = shown;
            if (listener != null) {
                listener.hasShow(shown);
            }
        }
    }
}
