/*
 * Click listener that opens IncomeActivity with the fragment's context and page name, both read at
 * click time.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.IncomeActivity;
import com.draratra.uisdk.fragment.UserCenterFragment;

public class IncomeClickListener implements View.OnClickListener{
    public final UserCenterFragment fragment;

    public IncomeClickListener(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onClick(View view) {
        IncomeActivity.start(fragment.getContext(), fragment.getPageName());
    }
}
