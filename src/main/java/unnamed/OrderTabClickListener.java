package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderTabClickListener
        implements android.view.View.OnClickListener {
  public final OrderActivity activity;
  public final int tabState;

  public OrderTabClickListener(OrderActivity paramOrderActivity) {
    this(paramOrderActivity, 2);
  }

  public OrderTabClickListener(OrderActivity activity, int tabState) {
    this.activity = activity;
    this.tabState = tabState;
  }

  @Override
  public void onClick(View paramView) {
    // Every click sets the same main tab state, whatever view was clicked: 2 unless another is given.
    activity.setMainTabState(tabState);
  }
}
