package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.draratra.uisdk.fragment.IntegralListFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;

import rx.functions.Action1;

/**
 * The scrolled distance of a coin-mall channel, handed in off the main thread: the sign page's
 * "back to top" button shows once the list is a screen away from its top.
 */
public class ScrollSubscriber implements Action1<Float> {
    public final IntegralListFragment fragment;

    public ScrollSubscriber(IntegralListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Float distance) {
        final View root = fragment.getView();
        if (root == null) {
            return;
        }
        root.post(new Runnable() {
            @Override
            public void run() {
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof SignIndexFragment && ((SignIndexFragment) parent).gotopView != null) {
                    boolean far = distance > root.getResources().getDisplayMetrics().heightPixels;
                    ((SignIndexFragment) parent).gotopView.setVisibility(far ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
