package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.BindFailDialog;

public class LoginOutClickListener implements View.OnClickListener {

    public final BindFailDialog dialog;

    public LoginOutClickListener(BindFailDialog bindFailDialog) {
        this.dialog = bindFailDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes at once, without waiting for the logout result.
        AppManager.thtLoginOut(new LoginOutCallback(this));
        dialog.dismiss();
    }

}
