package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;

/**
 * The toolbar's back icon: closes the page.
 */
public class ToolbarBackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ToolbarBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
