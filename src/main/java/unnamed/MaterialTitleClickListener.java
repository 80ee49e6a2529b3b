package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.MaterialFragment;

/**
 * A category tab of the material centre: its page is shown (the page listener marks the tab).
 */
public class MaterialTitleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MaterialFragment fragment;

    public MaterialTitleClickListener(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MaterialFragment.getViewPager(fragment).setCurrentItem(position);
    }
}
