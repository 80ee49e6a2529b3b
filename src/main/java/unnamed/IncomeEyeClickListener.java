package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.UserCenterFragment;

/** The eye on the income box: toggles the stored hide flag ("1" hides) and redraws the figures. */
public class IncomeEyeClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public IncomeEyeClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean hidden = UserCenterFragment.callIsIncomeHidden(fragment);
        UserDataManager.getInstance().putString("tht_user_income_hide", hidden ? "0" : "1");
        if (UserCenterFragment.getUserCenterData(fragment) != null) {
            UserCenterFragment.callRenderIncome(fragment, UserCenterFragment.getUserCenterData(fragment));
        }
    }
}
