package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MessageListActivity;

/**
 * Click listener that passes the stored activity to MessageListActivity.hideMenu on every click,
 * whichever view it was.
 */
public class MessageListClickListener implements View.OnClickListener {
    public final MessageListActivity activity;

    public MessageListClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageListActivity.hideMenu(activity);
    }
}
