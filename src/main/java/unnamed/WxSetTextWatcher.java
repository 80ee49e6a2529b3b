package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

/** Typing a WeChat id: the clear icon shows for non-empty text, and save and the error follow the id rules. */
public class WxSetTextWatcher implements TextWatcher {

    public final WxSetActivity activity;

    public WxSetTextWatcher(WxSetActivity activity) {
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
        WxSetActivity.getClearView(activity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        WxSetActivity.callUpdateSaveState(activity);
    }
}
