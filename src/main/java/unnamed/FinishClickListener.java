/*
 * Click listener that finishes the given activity when a view it is set on is clicked; it keeps a
 * strong reference to the activity for as long as it lives.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkNativeActivity;

public class FinishClickListener implements View.OnClickListener{


    public final AliSdkNativeActivity activity;

    public FinishClickListener(AliSdkNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        activity.finish();
    }
}
