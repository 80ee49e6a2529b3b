/*
 * Receives index ranges of the message list and posts an exposure event for each message in the
 * range whose key was not yet recorded in the activity's selected-key collection. Completion and
 * errors are ignored.
 */
package unnamed;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.draratra.uisdk.activity.MessageListActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import rx.Subscriber;

public class MessageListSubscriber extends Subscriber<int[]> {

    public final MessageListHolder holder;

    public MessageListSubscriber(MessageListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(int[] ints) {
        // ints[0] is the inclusive start and ints[1] the exclusive end; for example [2, 5] visits
        // positions 2, 3 and 4.
        for (int i = ints[0]; i < ints[1]; i++) {
            // The event is posted only when add reports the key id_ plus message_id as newly
            // added, so a message already recorded is skipped.
            if (MessageListActivity.getSelectedKeys(holder.activity).add("id_" + ((MessageListBean.MessageBean) MessageListActivity.getListAdapter(holder.activity).getData().get(i)).message_id)) {
                //第一次显示
                PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(MessageListActivity.pageName, "", "0", holder.activity.sourcePage, "1");
                PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "message", new PostEventUtils.EventParams());
                eventItem.extra = ((MessageListBean.MessageBean) MessageListActivity.getListAdapter(holder.activity).getData().get(i)).extra;
                PostEventUtils.addEvent(holder.activity, eventItem);
            }
        }
    }
}
