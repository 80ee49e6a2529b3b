/*
 * Click handler that hides the menu of a MessageCenterActivity through its static hideMenu helper;
 * the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MessageCenterActivity;

public class MessageCenterClickListener implements View.OnClickListener {
    public final MessageCenterActivity activity;

    public MessageCenterClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MessageCenterActivity.hideMenu(activity);
    }
}
