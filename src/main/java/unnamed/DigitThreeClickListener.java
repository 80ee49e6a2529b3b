package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 3 key. */
public class DigitThreeClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitThreeClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "3");
    }
}
