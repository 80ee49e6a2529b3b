/*
 * Click handler that closes ZfbBindActivity by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ZfbBindActivity;

public class ZfbBindCloseListener implements View.OnClickListener {

    public final ZfbBindActivity activity;

    public ZfbBindCloseListener(ZfbBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
