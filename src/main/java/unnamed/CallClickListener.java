package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's call key: calls the number entered. */
public class CallClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public CallClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.dial(dialFragment);
    }
}
