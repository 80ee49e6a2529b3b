package unnamed;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {
    public final AnimatedPopup popup;

    public PopupClickListener(AnimatedPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void onClick(android.view.View v) {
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
