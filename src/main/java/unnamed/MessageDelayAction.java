package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;

import rx.functions.Action1;

/** A while after a login or logout: the sign page loads again for the new user. */
public class MessageDelayAction implements Action1<Long> {
    public final SignIndexFragment fragment;

    public MessageDelayAction(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long tick) {
        if (fragment.getActivity() != null && fragment.presenter != null) {
            SignIndexFragment.loadDataFor(fragment, false, true, true);
        }
    }
}
