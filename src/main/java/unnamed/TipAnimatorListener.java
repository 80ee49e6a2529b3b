/*
 * Animates the search tip text of an IndexAppFragment. For animated values 0 to 249 it slides the
 * text upward by up to the title container's height. From 250 on it sets the current tip text and
 * slides it back from below into place.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.draratra.uisdk.fragment.IndexAppFragment;

public class TipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SearchTipSubscriber owner;

    public TipAnimatorListener(SearchTipSubscriber args) {
        this.owner = args;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int num = (Integer) animation.getAnimatedValue();
        if (num < 250) {//隐藏
            float fraction = num / 250.0F;
            IndexAppFragment.getTipText(owner.fragment).setTranslationY(-IndexAppFragment.getTitleBottomContainer(owner.fragment).getHeight() * fraction);
        } else {//显示
            // For example, num 375 gives 0.5, half the container height below the text's place,
            // and 500 gives 0.
            float fraction = (500 - num) / 250.0F;
            IndexAppFragment.getTipText(owner.fragment).setText(IndexAppFragment.getCurrentSearchTip(owner.fragment).tip_txt);
            IndexAppFragment.getTipText(owner.fragment).setTranslationY(IndexAppFragment.getTitleBottomContainer(owner.fragment).getHeight() * fraction);
        }
    }
}
