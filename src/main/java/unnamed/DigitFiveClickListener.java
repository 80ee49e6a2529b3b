package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 5 key. */
public class DigitFiveClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitFiveClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "5");
    }
}
