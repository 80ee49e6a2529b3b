/*
 * Pages a fixed list of ready-made views through a ViewPager: instantiateItem attaches the view at
 * a position and returns that same view as the page key, and destroyItem detaches it again.
 */
package com.draratra.uisdk.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DefaultViewPageAdapter<V extends View> extends PagerAdapter {

    public List<V> items;

    public DefaultViewPageAdapter(List<V> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works only because instantiateItem returns the view itself as its
        // key object.
        return view == object;
    }
}
