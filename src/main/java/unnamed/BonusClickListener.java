package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

/** The coins count of the sign page: shows how coins are earned and used (the sign rules). */
public class BonusClickListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public BonusClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignIndexFragment.showRuleDialog(fragment);
    }
}
