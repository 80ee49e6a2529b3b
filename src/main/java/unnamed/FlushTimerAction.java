package unnamed;

import com.draratra.uisdk.service.PostEventService;

import rx.functions.Action1;

/** The event service's timer tick (every second): sends the events gathered since the last one. */
public class FlushTimerAction implements Action1<Long> {
    public final PostEventService service;

    public FlushTimerAction(PostEventService service) {
        this.service = service;
    }

    @Override
    public void call(Long tick) {
        service.flushEvents();
    }
}
