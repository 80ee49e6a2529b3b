package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** Typing the Alipay account: its clear icon shows for non-empty text, and submit follows both fields. */
public class AccountTextWatcher implements TextWatcher {

    public final ZfbBindActivity activity;

    public AccountTextWatcher(ZfbBindActivity activity) {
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
        ZfbBindActivity.getClearAccountButton(activity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        ZfbBindActivity.refreshSubmitState(activity, 0);
    }
}
