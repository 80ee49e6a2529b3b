/*
 * Opens the search screen from the JDHomeActivity, passing null, 0 and an empty string plus the
 * activity's page name and platform type to SearchActivity.launchWithWord.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.others.JDHomeActivity;

public class JDHomeSearchClickListener implements View.OnClickListener
{
    public final JDHomeActivity activity;

    public JDHomeSearchClickListener(JDHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        SearchActivity.launchWithWord(activity, null, 0, "", activity.getPageName(), JDHomeActivity.getPlatformType(activity));
    }
}
