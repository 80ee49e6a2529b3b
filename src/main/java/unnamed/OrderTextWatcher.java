package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.draratra.uisdk.activity.FindOrderActivity;

/** The order number field: "找回订单" is enabled (and opaque) only while something is typed. */
public class OrderTextWatcher implements TextWatcher {

    public final FindOrderActivity activity;

    public OrderTextWatcher(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean enabled = !TextUtils.isEmpty(s.toString().trim());
        FindOrderActivity.accessFindButton(activity).setEnabled(enabled);
        FindOrderActivity.accessFindButton(activity).setAlpha(enabled ? 1f : 0.5f);
    }
}
