package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.telrotro.andbase.utils.KeyBoardUtil;

/** Reports the soft keyboard's height the first time it shows (KeyBoardUtil.isFirst). */
public class SoftKeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public final KeyBoardUtil.OnGetSoftHeightListener listener;

    public SoftKeyboardHeightListener(View contentView, KeyBoardUtil.OnGetSoftHeightListener listener) {
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int hidden = SoftKeyboardShowListener.hiddenHeight(contentView);
        if (KeyBoardUtil.isFirst && hidden > contentView.getRootView().getHeight() / 4) {
            KeyBoardUtil.isFirst = false;
            if (listener != null) {
                listener.onShowed(hidden);
            }
        }
    }
}
