package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

import java.util.List;

/** Paging the similar goods moves the dot under them. */
public class SimilarPageChangeListener implements ViewPager.OnPageChangeListener {
    public final NewGoodDetailActivity activity;
    public final List<ImageView> dots;

    public SimilarPageChangeListener(NewGoodDetailActivity activity, List<ImageView> dots) {
        this.activity = activity;
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
