/*
 * Resets the fragment's paging state (offset, request offset and has-more) to the start, then
 * reloads its data. The resets come before loadData, so that call sees the reset values.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IncomesFragment;

public class IncomesClickListener2 implements View.OnClickListener {
    public final IncomesFragment fragment;

    public IncomesClickListener2 (IncomesFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onClick(View v) {

        IncomesFragment.setOffset(fragment, 0);
        IncomesFragment.setRequestOffset(fragment, 0);
        IncomesFragment.setHasMore(fragment, true);
        IncomesFragment.loadData(fragment, true);
    }
}
