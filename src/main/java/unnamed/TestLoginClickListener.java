/*
 * Click handler that logs in a newly built AppUser carrying fixed id and token strings, with an
 * empty second argument, then finishes the test login activity.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.AppUser;
import com.draratra.uisdk.activity.TestLoginActivity;

public class TestLoginClickListener implements View.OnClickListener {
    public final TestLoginActivity activity;

    public TestLoginClickListener(TestLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUser user = new AppUser();
        user.setApp_user_id("YOUR_APP_USER_ID");
        user.setApp_token("YOUR_APP_TOKEN");

        // Login is started before finish(), while the activity is still open.
        AppManager.appLogin(user, "");
        activity.finish();
    }
}
