package unnamed;

import com.draratra.uisdk.fragment.FastbuyFragment;

import rx.functions.Action1;

/**
 * A tick of the flash sale's buyer avatars: the next avatar (the sixth, after the four shown and
 * the one waiting) slides in.
 */
public class ScheduledRequestAction implements Action1<Long> {
    public final FastbuyFragment fragment;

    public ScheduledRequestAction(FastbuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long tick) {
        if (fragment.getActivity() == null || fragment.headerHolder.avatarUrls.size() < 6) {
            return;
        }
        FastbuyFragment.callAnimateHeader(fragment, fragment.headerHolder.avatarUrls.get(5));
    }
}
