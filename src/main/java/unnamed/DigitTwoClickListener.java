package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 2 key. */
public class DigitTwoClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitTwoClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "2");
    }
}
