package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.activity.FloorActivity;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/** The header picture of a floor special: opens its link, when it has one. */
public class HeaderImageClickListener implements View.OnClickListener {
    public final FloorActivity floorActivity;
    public final Floor2Activity floor2Activity;
    public final SpecialFloorBean floorBean;

    public HeaderImageClickListener(FloorActivity activity) {
        this.floorActivity = activity;
        this.floor2Activity = null;
        this.floorBean = null;
    }

    public HeaderImageClickListener(Floor2Activity activity, SpecialFloorBean floorBean) {
        this.floorActivity = null;
        this.floor2Activity = activity;
        this.floorBean = floorBean;
    }

    @Override
    public void onClick(View v) {
        if (floorActivity != null) {
            SpecialFloorBean special = floorActivity.specialFloor;
            if (special != null && !TextUtils.isEmpty(special.header_jump_url)) {
                AppManager.openLink(floorActivity, special.header_jump_url, FloorActivity.pageName);
            }
        } else if (floorBean != null && !TextUtils.isEmpty(floorBean.header_jump_url)) {
            AppManager.openLink(floor2Activity, floorBean.header_jump_url, Floor2Activity.FLOOR_TYPE);
        }
    }
}
