package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SimpleDialog dialog;

    public DismissClickListener(SimpleDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; nothing else happens on click.
        this.dialog.dismiss();
    }
}
