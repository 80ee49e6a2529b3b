package com.evlaza.library_comres.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A TabLayout that may drive a ViewPager (mViewPager, when set) or be switched by code.
 */
public class ModifyTabLayout extends TabLayout {

    public ViewPager mViewPager;

    public ModifyTabLayout(Context context) {
        super(context);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        mViewPager = viewPager;
    }

    /** Selects the tab at index without a pager. */
    public void clickTabWithItem(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
