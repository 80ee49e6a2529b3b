// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): a ViewPager banner that builds each page with
// the creator's binder (unnamed.ItemViewBinder: createView, then onBind with position and item) and turns
// the pages every setDelayedTime ms while started, wrapping from the last page to the first.
// Obfuscated names the callers use: a(list, creator) setPages, b() start, a() pause.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemViewBinder;
import unnamed.ViewHolderCreator;

public class MZBannerView<T> extends FrameLayout {

    public enum IndicatorAlign { LEFT, CENTER, RIGHT }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> data = new ArrayList<>();
    private ViewHolderCreator<? extends ItemViewBinder<T>> creator;
    private int delayedTime = 3000;
    private boolean playing;
    private boolean indicatorVisible = true;
    private IndicatorAlign indicatorAlign = IndicatorAlign.CENTER;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = data.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> pages, ViewHolderCreator<? extends ItemViewBinder<T>> holderCreator) {
        data = pages == null ? new ArrayList<T>() : pages;
        creator = holderCreator;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ItemViewBinder<T> binder = creator.createHolder();
                View page = binder.createView(container.getContext());
                binder.onBind(container.getContext(), position, data.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void a(List<T> pages, ViewHolderCreator<? extends ItemViewBinder<T>> holderCreator) {
        setPages(pages, holderCreator);
    }

    public void start() {
        if (creator == null) {
            return;
        }
        pause();
        playing = true;
        handler.postDelayed(loop, delayedTime);
    }

    public void b() {
        start();
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(loop);
    }

    public void a() {
        pause();
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** The page indicator is not drawn by this stand-in; the setting is kept. */
    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
    }

    public void setIndicatorAlign(IndicatorAlign align) {
        indicatorAlign = align;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
