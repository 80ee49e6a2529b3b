/*
 * Cycles the search tips shown by IndexFragment on each timer tick, starting from offset. After
 * each change it runs a 500 ms animation through TipAnimationUpdateListener; errors are only
 * logged.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.IndexFragment;
import rx.Subscriber;

public class SearchTipsTimerSubscriber extends Subscriber<Long>
{
    public final IndexFragment fragment;
    public final int offset;

    public SearchTipsTimerSubscriber(IndexFragment fragment, int offset)
    {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable e)
    {
        KLog.e("IndexFragment搜索循环", e);
    }

    @Override
    public void onNext(Long index)
    {
        // search_tips must be non-empty, since its size is the modulus; with offset 2 and three
        // tips, ticks 0, 1 and 2 show tips 2, 0 and 1.
        int i = (index.intValue() + offset) % IndexFragment.getSearchInfo(fragment).search_tips.size();
        IndexFragment.setSearchTip(fragment, IndexFragment.getSearchInfo(fragment).search_tips.get(i));

        ValueAnimator animator = ValueAnimator.ofInt(0, 500);
        animator.setDuration(500);
        animator.addUpdateListener(new TipAnimationUpdateListener(this));
        animator.start();
    }
}
