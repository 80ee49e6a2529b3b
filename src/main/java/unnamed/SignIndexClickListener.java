/*
 * Click listener holding a SignIndexFragment; a click triggers no action.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignIndexClickListener implements View.OnClickListener{

    public final SignIndexFragment fragment;
    public SignIndexClickListener(SignIndexFragment signIndexFragment) {
        this.fragment = signIndexFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
