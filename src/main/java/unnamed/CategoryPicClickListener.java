package unnamed;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.Index.CategoryBean;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

/**
 * A picture of a category window opens its link. The category is remembered for the window, so a
 * reload of the channel opens the window on the same tab.
 */
public class CategoryPicClickListener implements BaseQuickAdapter.d {
    public final IndexSecondFragment fragment;
    public final WindowsBean window;
    public final ViewPager viewPager;
    public final CategoryBean category;

    public CategoryPicClickListener(IndexSecondFragment fragment, WindowsBean window, ViewPager viewPager,
                                    CategoryBean category) {
        this.fragment = fragment;
        this.window = window;
        this.viewPager = viewPager;
        this.category = category;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof PicsBean) || fragment.isFastClick()) {
            return;
        }
        fragment.selectedCategoryTitles.put("" + window.window_id, category.category_title);
        PicsBean pic = (PicsBean) item;
        if (!TextUtils.isEmpty(pic.jump_url)) {
            AppManager.openLink(fragment.getActivity(), pic.jump_url, "home");
        }
    }
}
