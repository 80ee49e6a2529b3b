package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FindOrderActivity;

/** "我知道了" after an order was submitted: the field is cleared for the next order number. */
public class DialogConfirmListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public DialogConfirmListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FindOrderActivity.accessOrderEdit(activity).setText("");
    }
}
