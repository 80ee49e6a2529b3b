package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;

/** Touching the suggestion list puts the keyboard away, so the whole list can be seen. */
public class AssociationTouchListener implements View.OnTouchListener {
    public final SearchActivity activity;

    public AssociationTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard(activity.searchEdit);
        }
        return false;
    }
}
