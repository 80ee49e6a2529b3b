/*
 * Click handler that reaches the activity through the host listener's activity field, asks the
 * activity's presenter to load data and then dismisses the activity's fail dialog.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AccountRemoveActivity;

public class RemoveAccountClickListener implements View.OnClickListener {
    public final AccountRemoveConfirmClickListener host;

    public RemoveAccountClickListener(final AccountRemoveConfirmClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        final ContentPresenter presenter = AccountRemoveActivity.getPresenter(this.host.activity);
        presenter.loadData();
        AccountRemoveActivity.getFailDialog(this.host.activity).dismiss();
    }
}
