/*
 * A click listener that sends "6" to its DialFragment through the static inputDigits helper,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

public class DialogClickListener2 implements View.OnClickListener {

    public final DialFragment dialFragment;

    public DialogClickListener2(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment,"6");
    }
}
