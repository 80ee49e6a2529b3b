package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.OrderActivity;

public class OrderTabClickListener
        implements android.view.View.OnClickListener {
  public final OrderActivity activity;

  public OrderTabClickListener(OrderActivity paramOrderActivity) {
    activity = paramOrderActivity;
  }

  @Override
  public void onClick(View paramView) {
    // Every click sets the same main tab state, 2, whatever view was clicked.
    activity.setMainTabState(2);
  }
}
