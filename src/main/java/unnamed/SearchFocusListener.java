package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;

/** The fan search box: the clear icon shows only while the box has focus and text. */
public class SearchFocusListener implements View.OnFocusChangeListener {
    public final FansSearchActivity activity;

    public SearchFocusListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean show = hasFocus && FansSearchActivity.getSearchInput(activity).getText().length() > 0;
        FansSearchActivity.getClearButton(activity).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
