package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 0 key. */
public class DigitZeroClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitZeroClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "0");
    }
}
