/*
 * Item click handler for an adapter that keeps a reference to an IncomesFragment but does nothing
 * when an item is clicked.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.IncomesFragment;

public class FragmentItemClickListener implements BaseQuickAdapter.d {
    public final IncomesFragment fragment;

    public FragmentItemClickListener(IncomesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
    }
}
