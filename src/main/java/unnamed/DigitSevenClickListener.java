package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 7 key. */
public class DigitSevenClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitSevenClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "7");
    }
}
