/*
 * Click handler that closes the message center by finishing the activity it was given, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MessageCenterActivity;

public class MessageCenterCloseListener implements View.OnClickListener {
    public final MessageCenterActivity activity;

    public MessageCenterCloseListener(MessageCenterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
