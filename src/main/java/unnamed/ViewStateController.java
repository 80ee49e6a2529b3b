/*
 * Base for layouts that switch between a left view, a right view and an optional extra view.
 * Subclasses supply the layout and the three view ids, a caller picks one of four modes, and
 * applyMode passes a show flag for each view to the holder. MODE_DEFAULT hides all three, and each
 * other mode shows exactly one. forceVisible is kept separately and only affects isVisible, not
 * applyMode.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class ViewStateController {
    public static final int MODE_DEFAULT    = 1;
    public static final int MODE_SECONDARY  = 2;
    public static final int MODE_TERTIARY   = 3;
    public static final int MODE_QUATERNARY = 4;

    /**
     * setMode only stores the value; applyMode must be called afterwards for a holder to reflect
     * it.
     */
    public int     mode         = MODE_DEFAULT;
    public boolean forceVisible = false;

    private void setLeftVisible(BaseViewHolder holder, boolean visible) {
        // Both helpers hand the view id and flag to the holder's c method.
        holder.c(getLeftViewId(), visible);
    }

    private void setRightVisible(BaseViewHolder holder, boolean visible) {
        holder.c(getRightViewId(), visible);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    @Deprecated
    public boolean isForceVisible() {
        return forceVisible;
    }

    /**
     * True when there is no extra view or visibility is forced.
     */
    public final boolean isVisible() {
        return getExtraViewId() == 0 || forceVisible;
    }

    public void applyMode(BaseViewHolder helper) {
        // A mode outside 1 to 4 matches no case and leaves the holder untouched.
        switch (mode) {
            case MODE_SECONDARY:
                setRightVisible(helper, true);
                setLeftVisible(helper, false);
                setExtraVisible(helper, false);
                break;
            case MODE_TERTIARY:
                setRightVisible(helper, false);
                setLeftVisible(helper, true);
                setExtraVisible(helper, false);
                break;
            case MODE_QUATERNARY:
                setRightVisible(helper, false);
                setLeftVisible(helper, false);
                setExtraVisible(helper, true);
                break;
            case MODE_DEFAULT:
                setRightVisible(helper, false);
                setLeftVisible(helper, false);
                setExtraVisible(helper, false);
                break;
        }
    }

    private void setExtraVisible(BaseViewHolder helper, boolean visible) {
        int viewId = getExtraViewId();
        // An extra id of 0 means there is no extra view, so the holder is not called;
        // MODE_QUATERNARY then only hides left and right.
        if (viewId != 0) {
            helper.c(viewId, visible);
        }
    }

    public final void setForceVisible(boolean forceVisible) {
        this.forceVisible = forceVisible;
    }

    /**
     * @return layout id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return id of the view shown in {@link #MODE_QUATERNARY}, or 0 if there is none
     */
    @IdRes
    public abstract int getExtraViewId();

    /**
     * @return id of the view shown in {@link #MODE_TERTIARY}
     */
    @IdRes
    public abstract int getLeftViewId();

    /**
     * @return id of the view shown in {@link #MODE_SECONDARY}
     */
    @IdRes
    public abstract int getRightViewId();
}
