/*
 * Rotates the search-box hint on each timer tick. The tick count plus a start offset picks the
 * next tip cyclically and stores it on the fragment, then a 500 ms animation runs and reports its
 * frames to a tip animator listener. Errors are only logged.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.IndexAppFragment;
import rx.Subscriber;

public class SearchTipSubscriber extends Subscriber<Long> {
    public final IndexAppFragment fragment;
    public final int offset;

    public SearchTipSubscriber(IndexAppFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e("IndexFragment搜索循环", e);
    }

    @Override
    public void onNext(Long x) {
        // For example, with 3 tips and offset 1, ticks 0, 1 and 2 select tips 1, 2 and 0. An empty
        // tip list would divide by zero.
        int tipIndex = (x.intValue() + offset) % IndexAppFragment.getSearchInfo(fragment).search_tips.size();
        IndexAppFragment.setCurrentSearchTip(fragment, IndexAppFragment.getSearchInfo(fragment).search_tips.get(tipIndex));
        ValueAnimator animator = ValueAnimator.ofInt(0, 500);
        animator.setDuration(500);
        animator.addUpdateListener(new TipAnimatorListener(this));
        animator.start();
    }
}
