package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.adapter.CCAdapter;
import com.draratra.uisdk.fragment.IndexSecondFragment;

/** A tab of a category window shows that category's page (the page listener marks the tab). */
public class CategoryTabClickListener implements BaseQuickAdapter.d {
    public final IndexSecondFragment fragment;
    public final ViewPager viewPager;
    public final CCAdapter adapter;

    public CategoryTabClickListener(IndexSecondFragment fragment, ViewPager viewPager, CCAdapter adapter) {
        this.fragment = fragment;
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        viewPager.setCurrentItem(position);
    }
}
