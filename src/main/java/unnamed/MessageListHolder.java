package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.activity.MessageListActivity;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Watches which messages of the list are on screen: after scrolling settles (300 ms), the range of
 * visible messages, {first, last + 1} as data indexes, goes to MessageListSubscriber, which
 * reports each message the first time it is seen.
 */
public class MessageListHolder extends RecyclerView.OnScrollListener {
    public final MessageListActivity activity;
    public final PublishSubject<int[]> ranges = PublishSubject.create();
    public final Subscription subscription;

    public MessageListHolder(MessageListActivity activity) {
        this.activity = activity;
        subscription = ranges.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(this));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            report();
        }
    }

    /** Sends the visible range of the list (nothing while it is empty). */
    public void report() {
        LinearLayoutManager manager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        int headers = activity.listAdapter.getHeaderLayoutCount();
        int size = activity.listAdapter.getData().size();
        int first = Math.max(0, manager.findFirstVisibleItemPosition() - headers);
        int last = Math.min(size - 1, manager.findLastVisibleItemPosition() - headers);
        if (size > 0 && last >= first) {
            ranges.onNext(new int[]{first, last + 1});
        }
    }

    public void stop() {
        subscription.unsubscribe();
    }
}
