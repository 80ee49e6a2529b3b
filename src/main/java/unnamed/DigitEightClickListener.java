package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 8 key. */
public class DigitEightClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitEightClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "8");
    }
}
