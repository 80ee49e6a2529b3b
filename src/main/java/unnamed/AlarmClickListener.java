package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

/** The daily sign reminder switch of the sign page: turns it off when on, else on (login first). */
public class AlarmClickListener implements View.OnClickListener {
    public final SignIndexFragment fragment;

    public AlarmClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SignIndexFragment.checkLogin(fragment, "")) {
            SignIndexFragment.getPresenterRef(fragment).setAlarm(fragment.signIndex.sign_alarm == 1 ? 2 : 1);
        }
    }
}
