/*
 * On click, switches the fans screen to the tab with index 1, through the activity's static
 * tab-select helper.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

public class MyFansClickListener implements View.OnClickListener {
    public final MyFansActivity activity;
    public MyFansClickListener(MyFansActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        MyFansActivity.callSelectTab(activity, 1);
    }
}
