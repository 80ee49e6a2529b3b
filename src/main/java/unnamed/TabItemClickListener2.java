package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.IndexFragment;

/** A channel tab of the embeddable home shows its page; the tab already shown goes to its top and reloads. */
public class TabItemClickListener2 implements BaseQuickAdapter.d {
    public final IndexFragment fragment;

    public TabItemClickListener2(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (position == fragment.view_pager.getCurrentItem()) {
            fragment.scrollToTop();
        } else {
            fragment.view_pager.setCurrentItem(position);
        }
    }
}
