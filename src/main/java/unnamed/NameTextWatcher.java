package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

/** Typing the account holder's name: its clear icon shows for non-empty text, and submit follows both fields. */
public class NameTextWatcher implements TextWatcher {

    public final ZfbBindActivity activity;

    public NameTextWatcher(ZfbBindActivity activity) {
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
        ZfbBindActivity.getClearNameButton(activity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        ZfbBindActivity.refreshSubmitState(activity, 0);
    }
}
