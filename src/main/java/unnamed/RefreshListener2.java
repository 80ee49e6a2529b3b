package unnamed;

import com.draratra.uisdk.activity.others.PddActivity;

/** Pull to refresh on the PDD page: loads it again without the loading page. */
public class RefreshListener2 implements EventListener {
    public final PddActivity activity;

    public RefreshListener2(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ContextHolder refreshLayout) {
        PddActivity.requestPage(activity, false);
    }
}
