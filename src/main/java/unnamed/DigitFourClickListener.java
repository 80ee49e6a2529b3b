package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 4 key. */
public class DigitFourClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitFourClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "4");
    }
}
