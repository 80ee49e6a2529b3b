package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;

/** "找回订单": submits the typed order number for the selected platform. */
public class FindClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public FindClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isRepeatClick()) {
            return;
        }
        activity.hideKeyboard(FindOrderActivity.accessOrderEdit(activity));
        ((CommPresenter) FindOrderActivity.accessPresenter(activity)).requestSearch(
                FindOrderActivity.accessOrderEdit(activity).getText().toString().trim(),
                FindOrderActivity.accessOrderType(activity),
                FindOrderActivity.accessSelectedPlatform(activity).order_src);
    }
}
