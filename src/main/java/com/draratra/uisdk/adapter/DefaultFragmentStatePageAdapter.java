package com.draratra.uisdk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments that the owner may refill; notifyDataSetChanged then rebuilds
 * every page.
 */
public class DefaultFragmentStatePageAdapter extends FragmentStatePagerAdapter {

    public final List<? extends Fragment> fragments;

    public DefaultFragmentStatePageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
