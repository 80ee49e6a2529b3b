/*
 * Click handler that keeps a reference to a SignOKDialog and does nothing when clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignOKDialog;

public class SignOkClickListener2 implements View.OnClickListener {

    public final SignOKDialog d;

    public SignOkClickListener2(SignOKDialog d) {
        this.d = d;
    }

    @Override public void onClick(View v) {

    }
}
