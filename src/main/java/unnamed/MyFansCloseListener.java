/*
 * Finishes the fans activity when the view is clicked, which closes that screen.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.MyFansActivity;

public class MyFansCloseListener implements View.OnClickListener {
    public final MyFansActivity activity;

    public MyFansCloseListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
