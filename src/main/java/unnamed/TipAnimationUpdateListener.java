/*
 * Drives the search-tip swap animation from an integer animated value. Below 250, the tip text
 * moves up by that fraction of the title-bottom layout's height; for example, 125 with a height of
 * 100 gives -50. From 250 on, it sets the new tip text on every frame and moves the text from
 * +height toward 0, so 375 gives 50 and 500 gives 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.draratra.uisdk.fragment.IndexFragment;

public class TipAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final SearchTipsTimerSubscriber fragmentHolder;

	public TipAnimationUpdateListener(SearchTipsTimerSubscriber fragmentHolder) {

		this.fragmentHolder = fragmentHolder;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int duration = (Integer) animation.getAnimatedValue();
		// first half slides the old tip out, second half slides the new tip in
		if (duration < 250) {
			IndexFragment.getTipText(fragmentHolder.fragment).setTranslationY((0 - IndexFragment.getTitleBottomLayout(fragmentHolder.fragment).getHeight()) * (1.0f * duration / 250));
		} else {
			IndexFragment.getTipText(fragmentHolder.fragment).setText(IndexFragment.getSearchTip(fragmentHolder.fragment).tip_txt);
			IndexFragment.getTipText(fragmentHolder.fragment).setTranslationY(IndexFragment.getTitleBottomLayout(fragmentHolder.fragment).getHeight() * (1.0f * (500 - duration) / 250));
		}
	}
}
