/*
 * Click handler that scrolls the fastbuy fragment's list back to its first item.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.FastbuyFragment;

public class FastbuyScrollToTopListener implements View.OnClickListener {
    public final FastbuyFragment fragment;

    public FastbuyScrollToTopListener(FastbuyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // scrollToPosition jumps straight to position 0, with no animation.
        FastbuyFragment.getRecyclerView(fragment).scrollToPosition(0);
    }
}
