/*
 * Good-list fragment callback: when the fragment reports a scroll to the top, setExpanded(true,
 * true) is called on the app bar returned by PromotionActivity's static getAppBar.
 */
package unnamed;

import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.fragment.GoodListFragment;

public class PromotionExpandListener
        implements GoodListFragment.Callback {
  public final PromotionActivity activity;

  public PromotionExpandListener(PromotionActivity paramPromotionActivity) {
    activity = paramPromotionActivity;
  }

  @Override
  public void onScrollToTop() {
    PromotionActivity.getAppBar(activity).setExpanded(true, true);
  }
}
