package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's 1 key. */
public class DigitOneClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DigitOneClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.inputDigits(dialFragment, "1");
    }
}
