/*
 * Click handler for one floor entry in PddActivity: it reads the floor at its stored index and
 * passes that floor's extra data and jump URL to the activity's tracking-and-link helper.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.activity.others.PddActivity;

import java.util.List;

public class FloorClickListener2  implements View.OnClickListener {
    public final PddActivity activity;
    public final List floors;
    public final int position;

    public FloorClickListener2(PddActivity activity, List floors, int position) {
        this.activity = activity;
        this.floors = floors;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The list is read at click time, not at construction, so an item replaced since then
        // changes what opens; an index past the end throws IndexOutOfBoundsException.
        PddActivity.trackAndOpenLink(activity, ((SpecialFloorBean.Floor) floors.get(position)).extra, ((SpecialFloorBean.Floor) floors.get(position)).jump_url);
    }
}
