package unnamed;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {

    public final ShareDialog host;
    public final AnimatedPopup popup;

    public PopupClickListener(ShareDialog host){
        this.host = host;
        this.popup = null;
    }

    public PopupClickListener(AnimatedPopup popup) {
        super();
        this.host = null;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (host != null) {
            // Every click dispatches a share with code 3 for the host.
            ShareDialog.dispatchShare(host, 3);
            return;
        }
        // With an exit animation the popup is only dismissed, and the click action is not run
        // here.
        AnimatedPopup.onViewClicked(popup, v);
        if (popup.isHasExitAnim()) {
            popup.dismiss();
        } else {
            AnimatedPopup.performClickAction(popup, v);
            // Without one, the action runs at once, then message 1 carrying the popup goes to the
            // popup's handler.
            AnimatedPopup.getPopupHandler(popup).obtainMessage(1, this.popup).sendToTarget();
        }
    }

}
