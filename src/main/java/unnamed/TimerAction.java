package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;

import rx.functions.Action1;

/** A tick (500 ms) of the sign page's reading task: counts only while the page is not paused. */
public class TimerAction implements Action1<Long> {
    public final SignIndexFragment fragment;

    public TimerAction(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long tick) {
        if (!fragment.paused && !fragment.taskDone && fragment.getActivity() != null) {
            SignIndexFragment.tickReadTimer(fragment);
        }
    }
}
