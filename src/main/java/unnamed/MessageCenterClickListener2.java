/*
 * Click handler holding one MessageCenterActivity; every click calls
 * MessageCenterActivity.loadDataOf on it with true and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MessageCenterActivity;

public class MessageCenterClickListener2 implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageCenterClickListener2(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageCenterActivity.loadDataOf(activity, true);
    }
}
