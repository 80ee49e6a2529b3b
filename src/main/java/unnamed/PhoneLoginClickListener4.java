/*
 * On click, starts login through the activity's internal helper, passing the next URL, the page
 * name, the code 49, the close-button flag and the trimmed phone number typed into the
 * verification form. It then finishes this screen.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneLoginClickListener4 implements View.OnClickListener {
    public final PhoneLoginActivity activity;
    public PhoneLoginClickListener4(PhoneLoginActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        PhoneLoginActivity.startLoginInternal(activity,PhoneLoginActivity.getNextUrl(activity),activity.getPageName(),49,activity.showClose,false,PhoneLoginActivity.VerLoginViews.getPhoneEdit(PhoneLoginActivity.getVerLoginViews(activity)).getText().toString().trim());
        activity.finish();
    }
}
