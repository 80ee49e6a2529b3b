package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;

import rx.functions.Action1;

/**
 * Just after the sign page shows its data: a logged-in user who has not signed in today gets the
 * sign-in dialog once (its ads are asked for first, as for the "message_to_sign" event).
 */
public class PostBindAction implements Action1<Long> {
    public static final String SIGN_AD_PLACE = "2400";
    public final SignIndexFragment fragment;

    public PostBindAction(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long tick) {
        if (fragment.getActivity() == null || fragment.signIndex == null || fragment.presenter == null) {
            return;
        }
        if (!fragment.signIndex.isLogin() || fragment.signIndex.is_sign != 0) {
            return;
        }
        SignInPresenter presenter = SignIndexFragment.getPresenterRef(fragment);
        if (presenter.signDialogOffered || (fragment.signInDialog != null && fragment.signInDialog.isShowing())) {
            return;
        }
        presenter.signDialogOffered = true;
        if (fragment.adsBean == null) {
            fragment.presenter.requestAds(SIGN_AD_PLACE);
        } else {
            fragment.showAds(fragment.adsBean, SIGN_AD_PLACE, true, "");
        }
    }
}
