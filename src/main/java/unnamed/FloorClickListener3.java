/*
 * Click listener that tells the floor screen to switch its layout, passing true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;

public class FloorClickListener3 implements View.OnClickListener {
    public final FloorActivity activity;

    public FloorClickListener3(FloorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FloorActivity.switchLayout(this.activity, true);
    }
}
