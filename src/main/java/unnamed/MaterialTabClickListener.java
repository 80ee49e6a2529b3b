/*
 * Keeps the fragment's view pager in step with a tab list: when the adapter callback a fires with
 * a position, the pager switches to the page at that same position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.Material2Fragment;

public class MaterialTabClickListener implements BaseQuickAdapter.d {
	public final Material2Fragment fragment;

	public MaterialTabClickListener(Material2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(BaseQuickAdapter adapter, View view, int position) {
		Material2Fragment.getViewPager(fragment).setCurrentItem(position);
	}
}
