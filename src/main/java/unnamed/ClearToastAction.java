package unnamed;

import com.draratra.uisdk.service.PostEventService;
import com.draratra.uisdk.utils.ToastManager;

import rx.functions.Action1;

/** Takes a task tip's action toast away once it has been read (1.2 s after it shows). */
public class ClearToastAction implements Action1<Long> {
    public final PostEventService service;

    public ClearToastAction(PostEventService service) {
        this.service = service;
    }

    @Override
    public void call(Long tick) {
        ToastManager.getInstance().cancel();
    }
}
