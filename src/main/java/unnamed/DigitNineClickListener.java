package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 9 key. */
public class DigitNineClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitNineClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "9");
    }
}
