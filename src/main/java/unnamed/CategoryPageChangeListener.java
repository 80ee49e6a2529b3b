package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.draratra.uisdk.adapter.CCAdapter;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.Index.CategoryBean;

import java.util.List;

/** The page shown of a category window marks its tab and its dot, and brings the tab into view. */
public class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IndexSecondFragment fragment;
    public final CCAdapter adapter;
    public final LinearLayoutManager manager;
    public final List<ImageView> indicators;

    public CategoryPageChangeListener(IndexSecondFragment fragment, CCAdapter adapter, LinearLayoutManager manager,
                                      List<ImageView> indicators) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.manager = manager;
        this.indicators = indicators;
    }

    @Override
    public void onPageSelected(int position) {
        List<CategoryBean> categories = adapter.getData();
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).isSelected = i == position;
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        manager.scrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
